/*
 * Maps the stored int setting, and the dropdown's display strings, to an update choice and back,
 * using each entry's ordinal as its index into R.array.per_app_proxy_update_on_change_value.
 */
package com.renvonix.torch.constant

import android.content.Context
import com.renvonix.torch.R

/**
 * What happens to a newly installed app: Select adds it to the per-app proxy list, Deselect
 * removes it, Disabled leaves the list alone. The order of the entries is the order of
 * R.array.per_app_proxy_update_on_change_value, and value() is the stored index.
 */
enum class PerAppProxyUpdateType {
    Disabled,
    Select,
    Deselect;

    fun value() = ordinal

    fun getString(context: Context): String {
        return context.resources.getStringArray(R.array.per_app_proxy_update_on_change_value)[ordinal]
    }

    companion object {
        /**
         * An index outside the entries reads as Disabled.
         */
        fun valueOf(value: Int): PerAppProxyUpdateType {
            return entries.getOrElse(value) { Disabled }
        }

        fun valueOf(context: Context, text: String): PerAppProxyUpdateType {
            // indexOf gives -1 for unknown text, and getOrElse turns that into Disabled.
            val index = context.resources.getStringArray(R.array.per_app_proxy_update_on_change_value).indexOf(text)
            return entries.getOrElse(index) { Disabled }
        }
    }
}
