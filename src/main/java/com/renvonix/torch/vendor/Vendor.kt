/*
 * Implements VendorInterface with fixed no-op answers, so updates are never reported or run.
 */
package com.renvonix.torch.vendor

import android.app.Activity
import androidx.camera.core.ImageAnalysis

object Vendor : VendorInterface {

    override fun checkUpdateAvailable() = false

    override fun checkUpdate(activity: Activity, byUser: Boolean) {}

    /**
     * Always null; neither callback is ever invoked.
     */
    override fun createQRCodeAnalyzer(
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit,
    ): ImageAnalysis.Analyzer? = null
}
