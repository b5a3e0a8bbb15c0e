/*
 * Fragment that only inflates the log layout and returns its root.
 */
package com.renvonix.torch.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvonix.torch.databinding.FragmentLogBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogFragment : Hilt_LogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves the view unattached, because the fragment manager adds the returned
        // root to the container itself.
        return FragmentLogBinding.inflate(inflater, container, false).root
    }
}
