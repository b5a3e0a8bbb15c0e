/*
 * Shows the groups section of the dashboard from its view binding.
 */
package com.renvonix.torch.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvonix.torch.databinding.FragmentDashboardGroupsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GroupsFragment : Hilt_GroupsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        return FragmentDashboardGroupsBinding.inflate(inflater, container, false).root
    }
}
