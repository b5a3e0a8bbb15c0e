/*
 * Route selection screen state: a loading flag, the available routes and optional error text.
 */
package com.renvonix.torch.ui.routes

import com.renvonix.torch.api.model.LocationGateway

data class RouteSelectionState(
    val isLoading: Boolean = false,
    val routes: List<LocationGateway> = emptyList(),
    val error: String? = null
)
