/*
 * Starts MainActivity under Robolectric and checks that it holds an ActivityMainBinding. It then
 * calls every other binding's inflate with the activity's LayoutInflater and requires a root view
 * from each. The inflater comes from the activity, so the layouts resolve theme attributes against
 * the activity's theme.
 */
package com.renvonix.torch

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.renvonix.torch.databinding.ActivityAddProfileBinding
import com.renvonix.torch.databinding.ActivityConfigOverrideBinding
import com.renvonix.torch.databinding.ActivityDebugBinding
import com.renvonix.torch.databinding.ActivityEditProfileBinding
import com.renvonix.torch.databinding.ActivityEditProfileContentBinding
import com.renvonix.torch.databinding.ActivityMainBinding
import com.renvonix.torch.databinding.ActivityPerAppProxyBinding
import com.renvonix.torch.databinding.ActivityVpnScanBinding
import com.renvonix.torch.databinding.FragmentDashboardGroupsBinding
import com.renvonix.torch.databinding.FragmentDashboardOverviewBinding
import com.renvonix.torch.databinding.FragmentHomeBinding
import com.renvonix.torch.databinding.FragmentHomeOverviewBinding
import com.renvonix.torch.databinding.FragmentLogBinding
import com.renvonix.torch.databinding.FragmentMeBinding
import com.renvonix.torch.databinding.FragmentQrcodeDialogBinding
import com.renvonix.torch.databinding.FragmentRouteSelectionBinding
import com.renvonix.torch.databinding.FragmentSettingsBinding
import com.renvonix.torch.databinding.ItemRouteBinding
import com.renvonix.torch.databinding.SheetAddProfileBinding
import com.renvonix.torch.databinding.ViewAppListItem0Binding
import com.renvonix.torch.ui.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every view binding inflates its layout: a view missing from a layout, or of another type than
 * the binding casts to, fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // MainActivity inflates ActivityMainBinding itself: its nav host needs a Hilt activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ActivityMainBinding is left out of the list below and is checked only through the
        // activity's own instance.
        assertTrue(activity.binding is ActivityMainBinding)
        val inflater = activity.layoutInflater
        // Each entry is a function reference to the one-argument inflate(LayoutInflater) overload,
        // which inflates with no parent, so each layout is checked on its own.
        val inflaters: List<(LayoutInflater) -> ViewBinding> = listOf(
            ActivityAddProfileBinding::inflate, ActivityConfigOverrideBinding::inflate,
            ActivityDebugBinding::inflate, ActivityEditProfileBinding::inflate,
            ActivityEditProfileContentBinding::inflate,
            ActivityPerAppProxyBinding::inflate, ActivityVpnScanBinding::inflate,
            FragmentDashboardGroupsBinding::inflate, FragmentDashboardOverviewBinding::inflate,
            FragmentHomeBinding::inflate, FragmentHomeOverviewBinding::inflate,
            FragmentLogBinding::inflate, FragmentMeBinding::inflate,
            FragmentQrcodeDialogBinding::inflate, FragmentRouteSelectionBinding::inflate,
            FragmentSettingsBinding::inflate, ItemRouteBinding::inflate,
            SheetAddProfileBinding::inflate, ViewAppListItem0Binding::inflate,
        )
        // inflate itself throws when a required view is missing or has the wrong type, and forEach
        // stops at the first binding that throws, so later bindings go unchecked in that run.
        inflaters.forEach { assertNotNull(it(inflater).root) }
    }
}
