/*
 * Subclasses carry one event's payload: a stored profile's id, error or toast text, or the gateway
 * whose route details should open.
 */
package com.renvonix.torch.ui.home

import com.renvonix.torch.api.model.LocationGateway

/**
 * Home screen one-time effects
 */
sealed class HomeEffect {
    data class ProfileCreated(val profileId: Long) : HomeEffect()
    data class ShowError(val message: String) : HomeEffect()
    data class ShowToast(val message: String) : HomeEffect()
    data class NavigateToRouteDetails(val route: LocationGateway) : HomeEffect()
}
