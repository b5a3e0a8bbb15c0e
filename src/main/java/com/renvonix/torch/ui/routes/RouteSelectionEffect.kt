/*
 * One-off effects for route selection; the only one carries an error message.
 */
package com.renvonix.torch.ui.routes

sealed class RouteSelectionEffect {
    data class ShowError(val message: String) : RouteSelectionEffect()
}
