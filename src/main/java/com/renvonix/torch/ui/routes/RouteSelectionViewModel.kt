/*
 * Holds the route-list screen's state as LiveData, replaced whole through updateState, and sends
 * one-time messages through the effects flow. Loading starts in init, so routes are requested as
 * soon as the model is created; fetchRoutes can be called again to retry. Screen intents enter
 * through processIntent, which dispatches to private handlers.
 */
package com.renvonix.torch.ui.routes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.model.LocationGateway
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RouteSelectionViewModel @Inject constructor(private val apiRepository: ApiRepository) :
    ViewModel() {
    private val _state = MutableLiveData(RouteSelectionState())
    val state: LiveData<RouteSelectionState> = _state

    /**
     * With no replay, a collector that subscribes late misses earlier effects; up to five effects
     * can sit in the buffer before emit suspends.
     */
    private val _effects = MutableSharedFlow<RouteSelectionEffect>(replay = 0, extraBufferCapacity = 5)
    val effects: SharedFlow<RouteSelectionEffect> = _effects

    init {
        fetchRoutes()
    }

    fun processIntent(intent: RouteSelectionIntent) {
        when (intent) {
            is RouteSelectionIntent.SelectRoute -> selectRoute(intent.route)
        }
    }

    fun fetchRoutes() {
        viewModelScope.launch {
            // Clears any earlier error when a new load begins, so a retry hides the previous
            // message.
            updateState { it.copy(isLoading = true, error = null) }

            try {
                apiRepository.getTrojanRoutes()
                    .onSuccess { result ->
                        updateState { it.copy(isLoading = false, routes = result.locationGateways, error = null) }
                    }.onFailure { handleError(it) }
            } catch (e: Exception) {
                // Catches exceptions thrown by the call itself rather than passed to onFailure;
                // both paths end in handleError.
                handleError(e)
            }
        }
    }

    private suspend fun handleError(error: Throwable) {
        val errorMessage = error.message ?: "Unknown error"
        updateState { it.copy(isLoading = false, error = errorMessage) }
        _effects.emit(RouteSelectionEffect.ShowError(errorMessage))
    }

    private fun selectRoute(route: LocationGateway) {
        viewModelScope.launch {
            _effects.emit(RouteSelectionEffect.ShowError("Route selected: ${route.location.name}"))
        }
    }

    private fun updateState(update: (RouteSelectionState) -> RouteSelectionState) {
        // Falls back to a default state if the LiveData holds null; setting value must happen on
        // the main thread, which is where viewModelScope runs by default.
        val currentState = _state.value ?: RouteSelectionState()
        _state.value = update(currentState)
    }
}
