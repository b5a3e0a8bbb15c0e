/*
 * Shows the overview section of the dashboard from its view binding.
 */
package com.renvonix.torch.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvonix.torch.databinding.FragmentDashboardOverviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OverviewFragment : Hilt_OverviewFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        return FragmentDashboardOverviewBinding.inflate(inflater, container, false).root
    }
}
