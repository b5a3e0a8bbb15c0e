/*
 * Menu entry: icon resource id, title, optional description.
 */
package com.renvonix.torch.ui.torchhome

data class MenuItem(
    val icon: Int,
    val title: String,
    val description: String? = null
)
