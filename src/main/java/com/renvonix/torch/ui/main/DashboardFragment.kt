/*
 * Inflates the dashboard layout and adds no child fragments itself.
 */
package com.renvonix.torch.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvonix.torch.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The layout holds the overview and groups fragments in two FragmentContainerViews.
 */
@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container.
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }
}
