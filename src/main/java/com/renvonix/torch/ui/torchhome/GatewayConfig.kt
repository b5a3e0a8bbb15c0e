/*
 * Holds one gateway's address, port, SNI host and display fields as immutable values.
 */
package com.renvonix.torch.ui.torchhome

data class GatewayConfig(
    val ip: String,
    val port: Int,
    val sni: String,
    val location: String,
    val img: String,
    val remark: String
)
