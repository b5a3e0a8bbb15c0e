/*
 * Wraps one success flag for a reply; it defaults to true.
 */
package com.renvonix.torch.api.model

data class DefaultResponse(
    val success: Boolean = true
)
