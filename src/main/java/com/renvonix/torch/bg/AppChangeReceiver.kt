/*
 * Handles package-added broadcasts by adding the new package to the per-app proxy set in Settings,
 * or removing it, according to the stored PerAppProxyUpdateType index. On each broadcast the whole
 * set is read, a changed copy is made, and the copy is written back.
 */
package com.renvonix.torch.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.renvonix.torch.constant.PerAppProxyUpdateType
import com.renvonix.torch.database.Settings

/**
 * Keeps the per-app proxy list up to date when an app is installed: Select adds the new package,
 * Deselect removes it, Disabled leaves the list as it is.
 */
class AppChangeReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "AppChangeReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The list only matters, and only follows installs, while per-app proxy is on.
        if (intent.action != Intent.ACTION_PACKAGE_ADDED || !Settings.perAppProxyEnabled) {
            return
        }
        // An update of an installed app arrives as a replacing add; only new installs count.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return
        }
        // The package name is the scheme-specific part of the package URI, and a broadcast without
        // data is ignored.
        val packageName = intent.data?.schemeSpecificPart ?: return
        // The stored int goes through the index lookup, so an unknown value acts as Disabled.
        when (PerAppProxyUpdateType.valueOf(Settings.perAppProxyUpdateOnChange)) {
            PerAppProxyUpdateType.Select -> {
                // Adding to a set keeps a single entry when the package is already listed.
                Settings.perAppProxyList = Settings.perAppProxyList + packageName
                Log.d(TAG, "Added $packageName to the per-app proxy list")
            }
            PerAppProxyUpdateType.Deselect -> {
                Settings.perAppProxyList = Settings.perAppProxyList - packageName
                Log.d(TAG, "Removed $packageName from the per-app proxy list")
            }
            PerAppProxyUpdateType.Disabled -> {}
        }
    }
}
