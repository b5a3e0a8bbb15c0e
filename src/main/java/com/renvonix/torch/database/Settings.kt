/*
 * Exposes each app setting as a property that reads the settings preferences file on every access
 * and writes to it. Writes use apply, so they reach the disk later but the next read sees them at
 * once.
 */
package com.renvonix.torch.database

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.renvonix.torch.Application
import com.renvonix.torch.constant.PerAppProxyUpdateType

object Settings {
    private const val PREFS_NAME = "settings"
    private const val KEY_SELECTED_PROFILE = "selected_profile"
    private const val KEY_PER_APP_PROXY_ENABLED = "per_app_proxy_enabled"
    private const val KEY_PER_APP_PROXY_UPDATE_ON_CHANGE = "per_app_proxy_update_on_change"
    private const val KEY_SYSTEM_PROXY_ENABLED = "system_proxy_enabled"
    /**
     * Stored as a string set, which keeps no order among its entries.
     */
    private const val KEY_PER_APP_PROXY_LIST = "per_app_proxy_list"

    // Looked up on each use, so a new Application (a restart, or the next Robolectric test) gets
    // its own preferences.
    private val prefs: SharedPreferences
        get() = Application.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The id of the selected profile, -1 when none is selected.
     */
    var selectedProfile: Long
        get() = prefs.getLong(KEY_SELECTED_PROFILE, -1L)
        set(value) = prefs.edit { putLong(KEY_SELECTED_PROFILE, value) }

    /**
     * Off by default, so until it is turned on BoxService adds no allowed apps and the VPN takes
     * every app.
     */
    var perAppProxyEnabled: Boolean
        get() = prefs.getBoolean(KEY_PER_APP_PROXY_ENABLED, false)
        set(value) = prefs.edit { putBoolean(KEY_PER_APP_PROXY_ENABLED, value) }

    /**
     * A PerAppProxyUpdateType.value().
     */
    var perAppProxyUpdateOnChange: Int
        get() = prefs.getInt(KEY_PER_APP_PROXY_UPDATE_ON_CHANGE, PerAppProxyUpdateType.Disabled.value())
        set(value) = prefs.edit { putInt(KEY_PER_APP_PROXY_UPDATE_ON_CHANGE, value) }

    /**
     * On by default, so when this was never set BoxService enables the core's system proxy
     * whenever it is offered.
     */
    var systemProxyEnabled: Boolean
        get() = prefs.getBoolean(KEY_SYSTEM_PROXY_ENABLED, true)
        set(value) = prefs.edit { putBoolean(KEY_SYSTEM_PROXY_ENABLED, value) }

    /**
     * The packages BoxService lets through the VPN while perAppProxyEnabled is on.
     */
    var perAppProxyList: Set<String>
        // Copied both ways: the preferences' own set must not be modified.
        get() = prefs.getStringSet(KEY_PER_APP_PROXY_LIST, null)?.toSet() ?: emptySet()
        set(value) = prefs.edit { putStringSet(KEY_PER_APP_PROXY_LIST, value.toSet()) }
}
