/*
 * Detects a MIUI system by whether its version name property is non-empty.
 */
package com.renvonix.torch.utils

object MIUIUtils {
    private const val PROPERTY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"

    /**
     * True when the system property naming the MIUI version is set. The property is read through
     * android.os.SystemProperties, which is hidden from the SDK and so reached by reflection; an
     * unreadable property counts as not MIUI.
     */
    fun isMIUI(): Boolean {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java)
            // A null or non-String result from the reflective call is treated as empty, so it
            // reports false like a missing property.
            val versionName = get.invoke(null, PROPERTY_MIUI_VERSION_NAME) as? String ?: ""
            versionName.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
