/*
 * Extensions on TextInputLayout that act on its inner edit text and do nothing when the layout has
 * none.
 */
package com.renvonix.torch.ktx

import android.widget.AutoCompleteTextView
import androidx.annotation.ArrayRes
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The listener gets the whole text after each change of the layout's edit text, including changes
 * made by setText.
 */
fun TextInputLayout.addTextChangedListener(listener: (String) -> Unit) {
    editText?.doAfterTextChanged { listener(it?.toString() ?: "") }
}

/**
 * On a dropdown the text is set without filtering, so the list does not open.
 */
fun TextInputLayout.setText(text: CharSequence) {
    val input = editText
    if (input is AutoCompleteTextView) {
        input.setText(text, false)
    } else {
        input?.setText(text)
    }
}

/**
 * Only a MaterialAutoCompleteTextView takes the array's strings as its dropdown items; any other
 * edit text is left unchanged.
 */
fun TextInputLayout.setSimpleItems(@ArrayRes resId: Int) {
    (editText as? MaterialAutoCompleteTextView)?.setSimpleItems(resId)
}
