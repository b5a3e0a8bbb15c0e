/*
 * User actions for route selection; the only one picks a route.
 */
package com.renvonix.torch.ui.routes

import com.renvonix.torch.api.model.LocationGateway

sealed class RouteSelectionIntent {
    data class SelectRoute(val route: LocationGateway) : RouteSelectionIntent()
}
