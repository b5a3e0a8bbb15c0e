/*
 * Tests per-app proxy settings end to end: the override screen reached from the settings tab, the
 * installed-app list in PerAppProxyActivity, the handling of the package-added broadcast, and the
 * mapping of PerAppProxyUpdateType to display text and stored value. Installed apps come from
 * Robolectric's shadow package manager. Every choice is checked through Settings, which later
 * screens read back. Tests poll Settings with waitUntil instead of reading it right after a click.
 */
package com.renvonix.torch

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvonix.torch.constant.PerAppProxyUpdateType
import com.renvonix.torch.database.Settings
import com.renvonix.torch.ui.MainActivity
import com.renvonix.torch.ui.profileoverride.PerAppProxyActivity
import com.renvonix.torch.ui.profileoverride.ProfileOverrideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PerAppProxyTest : WithAccountServer() {
    private fun install(packageName: String, label: String) {
        // installPackage makes the package visible to the app's PackageManager queries, and
        // nonLocalizedLabel gives the label the list shows without any string resource.
        shadowOf(Application.application.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
    }

    // The rows of the app list, by package name, once the list has been filled.
    private fun rows(activity: PerAppProxyActivity): Map<String, View> {
        val list = activity.findViewById<RecyclerView>(R.id.app_list)
        waitUntil { list.adapter != null }
        // No real layout pass runs, so an unspecified measure and a fixed 1000x5000 layout make
        // the RecyclerView bind its rows; the tall height lets every test app's row exist as a
        // child at once.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // Rows are keyed by the package name they display, so getValue fails at once if a package
        // has no row.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.package_name).text.toString() }
    }

    private fun openOverrides(intent: Intent? = null): ProfileOverrideActivity {
        val activity = Robolectric.buildActivity(ProfileOverrideActivity::class.java, intent).setup().get()
        // The dropdown's text is filled once the stored setting has loaded, so waiting for it
        // keeps the controls from being read before they reflect Settings.
        waitUntil { activity.binding.perAppProxyUpdateOnChange.editText!!.text.isNotEmpty() }
        return activity
    }

    @Test
    fun overridesReachedFromSettingsAreKeptOnReopen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the item goes through the navigation listener, and idling the main looper lets
        // the settings fragment appear before its button is looked up.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.configureOverridesButton).performClick()
        // The click only records the started intent; the test launches ProfileOverrideActivity
        // from that intent itself.
        val overrides = openOverrides(shadowOf(main).nextStartedActivity)
        val binding = overrides.binding
        assertEquals("Disabled", binding.perAppProxyUpdateOnChange.editText!!.text.toString())
        // Per-app proxy is off at first, so both the update-mode dropdown and the app-list button
        // start disabled.
        assertFalse(binding.perAppProxyUpdateOnChange.isEnabled || binding.configureAppListButton.isEnabled)

        binding.switchPerAppProxy.performClick()
        assertTrue(binding.perAppProxyUpdateOnChange.isEnabled && binding.configureAppListButton.isEnabled)
        (binding.perAppProxyUpdateOnChange.editText as AutoCompleteTextView).apply {
            showDropDown()
            shadowOf(Looper.getMainLooper()).idle()
            // listSelection takes a position, so the enum ordinal must match the dropdown order
            // Disabled, Select, Deselect, which the last test checks.
            listSelection = PerAppProxyUpdateType.Select.ordinal
            performCompletion()
        }
        waitUntil { Settings.perAppProxyUpdateOnChange == PerAppProxyUpdateType.Select.value() }
        binding.configureAppListButton.performClick()
        val appList = shadowOf(overrides).nextStartedActivity
        assertEquals(PerAppProxyActivity::class.java.name, appList.component!!.className)

        install("org.example.browser", "Browser")
        val perApp = Robolectric.buildActivity(PerAppProxyActivity::class.java, appList).setup().get()
        rows(perApp).getValue("org.example.browser").performClick()
        waitUntil { Settings.perAppProxyList == setOf("org.example.browser") }

        // Reopening with no intent makes the screen read everything from Settings, so the switch,
        // the mode and the checkbox prove the choices were stored.
        val reopened = openOverrides().binding
        assertTrue(reopened.switchPerAppProxy.isChecked && reopened.configureAppListButton.isEnabled)
        assertEquals("Select", reopened.perAppProxyUpdateOnChange.editText!!.text.toString())
        val reopenedList = rows(Robolectric.buildActivity(PerAppProxyActivity::class.java).setup().get())
        assertTrue(reopenedList.getValue("org.example.browser").findViewById<CheckBox>(R.id.selected).isChecked)
    }

    @Test
    fun appListShowsInstalledAppsAndStoresTheChecked() {
        install("org.example.mail", "Mail")
        install("org.example.maps", "Maps")
        Settings.perAppProxyList = setOf("org.example.mail")
        val activity = Robolectric.buildActivity(PerAppProxyActivity::class.java).setup().get()
        val rows = rows(activity)
        val mail = rows.getValue("org.example.mail")
        val maps = rows.getValue("org.example.maps")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
        assertEquals("Mail", mail.findViewById<TextView>(R.id.application_label).text.toString())
        assertTrue(mail.findViewById<CheckBox>(R.id.selected).isChecked)
        assertFalse(maps.findViewById<CheckBox>(R.id.selected).isChecked)

        // Clicking the checkbox or the whole row toggles the package either way.
        maps.findViewById<View>(R.id.selected).performClick()
        waitUntil { Settings.perAppProxyList == setOf("org.example.mail", "org.example.maps") }
        mail.performClick()
        waitUntil { Settings.perAppProxyList == setOf("org.example.maps") }
    }

    @Test
    fun installedPackageChangesTheListAsTheModeSays() {
        // Sends ACTION_PACKAGE_ADDED as the system would, with EXTRA_REPLACING for updates, and
        // idles the main looper so the app's receiver has run before the assertions.
        fun installed(packageName: String, replacing: Boolean = false) {
            Application.application.sendBroadcast(
                Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$packageName"))
                    .putExtra(Intent.EXTRA_REPLACING, replacing)
            )
            shadowOf(Looper.getMainLooper()).idle()
        }
        Settings.perAppProxyList = setOf("org.example.kept")
        Settings.perAppProxyUpdateOnChange = PerAppProxyUpdateType.Select.value()
        // With per-app proxy still disabled, the list stays as it is even in Select mode.
        installed("org.example.one")
        assertEquals(setOf("org.example.kept"), Settings.perAppProxyList)

        Settings.perAppProxyEnabled = true
        Settings.perAppProxyUpdateOnChange = PerAppProxyUpdateType.Disabled.value()
        installed("org.example.one")
        assertEquals(setOf("org.example.kept"), Settings.perAppProxyList)

        Settings.perAppProxyUpdateOnChange = PerAppProxyUpdateType.Select.value()
        installed("org.example.one")
        // A replacing install is an update, not a new app, so it is not added.
        installed("org.example.updated", replacing = true)
        assertEquals(setOf("org.example.kept", "org.example.one"), Settings.perAppProxyList)

        Settings.perAppProxyUpdateOnChange = PerAppProxyUpdateType.Deselect.value()
        // In Deselect mode, installing a package removes it from the list.
        installed("org.example.kept")
        assertEquals(setOf("org.example.one"), Settings.perAppProxyList)
    }

    @Test
    fun updateTypeMapsBetweenDisplayTextAndStoredValue() {
        val context = Application.application
        for (type in PerAppProxyUpdateType.entries) {
            assertEquals(type, PerAppProxyUpdateType.valueOf(context, type.getString(context)))
            assertEquals(type, PerAppProxyUpdateType.valueOf(type.value()))
        }
        assertEquals(listOf("Disabled", "Select", "Deselect"), PerAppProxyUpdateType.entries.map { it.getString(context) })
        // Unknown values and texts both fall back to Disabled; here 7 matches no stored value.
        assertEquals(PerAppProxyUpdateType.Disabled, PerAppProxyUpdateType.valueOf(7))
        assertEquals(PerAppProxyUpdateType.Disabled, PerAppProxyUpdateType.valueOf(context, "Unknown"))
    }
}
