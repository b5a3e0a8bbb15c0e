/*
 * Bottom-sheet dialog that shows a QR code bitmap passed in through its fragment arguments.
 */
package com.renvonix.torch.ui.shared

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvonix.torch.databinding.FragmentQrcodeDialogBinding

class QRCodeDialog() : BottomSheetDialogFragment() {
    // Kept in the arguments, so the dialog comes back with its code when the activity is recreated.
    constructor(bitmap: Bitmap) : this() {
        arguments = bundleOf("bitmap" to bitmap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentQrcodeDialogBinding.inflate(inflater, container, false)
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.qrcodeLayout)
        // Starts fully expanded, so the whole code shows without dragging the sheet up.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // requireArguments throws if the no-arg constructor was used and no arguments were set
        // afterwards.
        binding.qrCode.setImageBitmap(BundleCompat.getParcelable(requireArguments(), "bitmap", Bitmap::class.java))
        return binding.root
    }
}
