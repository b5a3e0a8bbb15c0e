/*
 * Resolves a theme colour attribute to a packed ARGB int.
 */
package com.renvonix.torch.ktx

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The colour the context's theme gives the attribute; 0 when the theme does not set it.
 */
@ColorInt
fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // The final true follows references, so an attribute that points at another one resolves to
    // the final value.
    if (!context.theme.resolveAttribute(attr, typedValue, true)) {
        return 0
    }
    // A colour resource (or a colour state list, which gives its default colour) is read through
    // its id; an inline colour is in data.
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
}
