package com.renvonix.torch.ui.shared

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvonix.torch.databinding.FragmentQrcodeDialogBinding

class QRCodeDialog(private val bitmap: Bitmap) : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment attaches the returned root.
        val binder = FragmentQrcodeDialogBinding.inflate(inflater, container, false)
        // qrcodeLayout must carry a BottomSheetBehavior, or from() throws. Starting expanded shows
        // the whole code without dragging.
        val bottomSheetBehavior = BottomSheetBehavior.from(binder.qrcodeLayout)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binder.qrCode.setImageBitmap(bitmap)
        return binder.root
    }
}
