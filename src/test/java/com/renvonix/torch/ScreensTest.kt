/*
 * Drives the app's screens under Robolectric by installing test packages, opening
 * bottom-navigation tabs, following the activities that button clicks start and checking the views
 * they show. openTab is the shared path: it selects a tab, idles the main looper so the navigation
 * runs, then returns the nav host's primary navigation fragment. Robolectric does not launch an
 * activity that a click starts. It only records the intent, which each test reads back with
 * nextStartedActivity to build the next activity. Those intents come out in the order they were
 * started, so the clicks and the reads must stay in step. Extending WithAccountServer makes the
 * API URL point at the local AccountServer before the Application is created.
 */
package com.renvonix.torch

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.VpnService
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvonix.torch.ui.MainActivity
import com.renvonix.torch.ui.dashboard.GroupsFragment
import com.renvonix.torch.ui.dashboard.OverviewFragment
import com.renvonix.torch.ui.debug.DebugActivity
import com.renvonix.torch.ui.debug.VPNScanActivity
import com.renvonix.torch.ui.main.ConfigurationFragment
import com.renvonix.torch.ui.main.DashboardFragment
import com.renvonix.torch.ui.main.LogFragment
import com.renvonix.torch.ui.main.SettingsFragment
import com.renvonix.torch.ui.profileoverride.ProfileOverrideActivity
import com.renvonix.torch.ui.shared.QRCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest : WithAccountServer() {
    private fun openTab(main: MainActivity, id: Int): Fragment {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        // Idling runs the work that the selection posted to the main looper, such as the fragment
        // transaction; without it the host could still show the previous destination.
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_my)!!
        // Both !! make a missing nav host or missing destination fail the test at once, not as a
        // later null error.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun settingsOpenTheOverridesAndTheDebugScanListsVpnApps() {
        val packageManager = shadowOf(Application.application.packageManager)
        // Both apps are installed, but only org.example.vpn gets a service with the VPN intent
        // filter, so the scan must list that one and leave org.example.notes out.
        for (name in listOf("org.example.vpn", "org.example.notes")) {
            packageManager.installPackage(PackageInfo().apply {
                packageName = name
                // The label is the last segment of the package name, so the row for
                // org.example.vpn is expected to read vpn.
                applicationInfo = ApplicationInfo().apply { packageName = name; nonLocalizedLabel = name.substringAfterLast('.') }
            })
        }
        val vpnService = ComponentName("org.example.vpn", "org.example.vpn.TunnelService")
        packageManager.addServiceIfNotPresent(vpnService)
        // The filter on VpnService.SERVICE_INTERFACE is what makes this service show up in a query
        // for VPN services.
        packageManager.addIntentFilterForService(vpnService, IntentFilter(VpnService.SERVICE_INTERFACE))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = openTab(main, R.id.navigation_settings).requireView()
        // Nothing is asserted about the update check. nextStartedActivity takes intents in order,
        // so if this click started an activity, the assertion below would read its intent and
        // fail.
        settings.findViewById<View>(R.id.checkUpdateButton).performClick()
        settings.findViewById<View>(R.id.configureOverridesButton).performClick()
        assertEquals(ProfileOverrideActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        settings.findViewById<View>(R.id.openDebugButton).performClick()
        // The DebugActivity is built from the intent that the settings click recorded, so it
        // receives whatever extras that intent carries.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        debug.findViewById<View>(R.id.scanVPNButton).performClick()
        val scan = Robolectric.buildActivity(VPNScanActivity::class.java, shadowOf(debug).nextStartedActivity).setup().get()

        val result = scan.findViewById<RecyclerView>(R.id.scanVPNResult)
        // waitUntil idles the main looper between checks, so a result that another thread posts to
        // the main thread gets applied while the test waits.
        waitUntil { result.adapter != null }
        // Measuring and laying out by hand creates the row views. The 5000-pixel height leaves
        // room for every row, so childCount covers the whole list.
        result.measure(0, 0)
        result.layout(0, 0, 1000, 5000)
        // Rows are keyed by package name so one app's label and another app's absence can both be
        // checked; if two rows had the same package, only the last would be kept.
        val listed = (0 until result.childCount).map { result.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.packageName).text.toString() to it.findViewById<TextView>(R.id.appName).text.toString()
        }
        assertEquals("vpn", listed["org.example.vpn"])
        assertTrue("org.example.notes" !in listed)
        assertEquals(View.GONE, scan.findViewById<View>(R.id.scanVPNProgress).visibility)
    }

    @Test
    fun qrCodeDialogShowsTheBitmapExpanded() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The 21 by 21 size is checked again after recreation, to show the restored dialog still
        // holds a bitmap of that width.
        val bitmap = Bitmap.createBitmap(21, 21, Bitmap.Config.ARGB_8888)
        val dialog = QRCodeDialog(bitmap)
        dialog.show(controller.get().supportFragmentManager, "qrcode")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = dialog.requireView().findViewById<View>(R.id.qrcode_layout)
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        // assertSame requires the dialog to show the very bitmap it was given, not an equal copy.
        assertSame(bitmap, (sheet.findViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap)

        // Rotated while showing, the activity brings the dialog back with its code.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the fragment manager holds a new QRCodeDialog under the tag passed to
        // show, so this checks that the bitmap survived the recreation.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("qrcode") as QRCodeDialog
        assertEquals(21, (restored.requireView().findViewById<ImageView>(R.id.qr_code).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun bottomNavigationOpensEveryScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dashboard tab must host an OverviewFragment followed by a GroupsFragment as its
        // children, in that order.
        val dashboard = openTab(main, R.id.navigation_dashboard)
        assertTrue(dashboard is DashboardFragment)
        assertEquals(
            listOf(OverviewFragment::class.java, GroupsFragment::class.java),
            dashboard.childFragmentManager.fragments.map { it.javaClass }
        )
        // Each child must also have created its view, not just have been added.
        assertTrue(dashboard.childFragmentManager.fragments.all { it.view != null })
        // Each remaining tab is checked for its fragment class and for a created view.
        assertTrue(openTab(main, R.id.navigation_configuration).let { it is ConfigurationFragment && it.view != null })
        assertTrue(openTab(main, R.id.navigation_log).let { it is LogFragment && it.view != null })
        assertTrue(openTab(main, R.id.navigation_settings).let { it is SettingsFragment && it.view != null })
    }
}
