/*
 * Generic envelope holding a numeric status, an optional message and typed data.
 */
package com.renvonix.torch.api

data class ApiResponse<T>(
    val status: Int,
    val msg: String?,
    val data: T
)
