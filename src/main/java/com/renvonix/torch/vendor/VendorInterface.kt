/*
 * Declares vendor hooks for app update checks and an optional camera QR analyzer reporting results
 * through callbacks.
 */
package com.renvonix.torch.vendor

import android.app.Activity
import androidx.camera.core.ImageAnalysis

interface VendorInterface {
    fun checkUpdateAvailable(): Boolean

    fun checkUpdate(activity: Activity, byUser: Boolean)

    fun createQRCodeAnalyzer(
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit,
    ): ImageAnalysis.Analyzer?
}
