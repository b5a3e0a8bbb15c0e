/*
 * Drives the home screen: a single HomeState is kept in LiveData, and one-shot HomeEffect events
 * go out through a second LiveData. Every state change goes through updateState, which copies the
 * current snapshot and must run on the main thread. Work on the IO dispatcher returns to Main
 * before it touches state. On creation the view model loads user info, the system proxy status and
 * the saved profile, and fetches routes when no route is selected. Creating a profile fills a
 * bundled JSON template with the chosen gateway and the user's token, writes it to a file,
 * replaces every stored profile with the new one and marks it as selected.
 */
package com.renvonix.torch.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvonix.torch.Application
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.api.model.Gateway
import com.renvonix.torch.api.model.LocationGateway
import com.renvonix.torch.api.model.TrojanResponse
import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.Settings
import com.renvonix.torch.database.TypedProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import io.nekohasekai.libbox.Libbox
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val apiRepository: ApiRepository,
    private val userManager: UserManager
) : ViewModel() {

    /**
     * Holds the whole screen state as one immutable snapshot. Fields change only by copying it, so
     * fields an update does not touch are kept.
     */
    private val _state = MutableLiveData(HomeState())
    val state: LiveData<HomeState> = _state

    /**
     * Uses postValue so it can be called from IO coroutines. Two posts made before the main thread
     * runs deliver only the later one, and a new observer still receives the last effect.
     */
    private val _effects = MutableLiveData<HomeEffect>()
    val effects: LiveData<HomeEffect> = _effects

    /**
     * Starts three independent coroutines. Since loadActiveProfileDetails may start a route fetch,
     * the first network request can begin here without any intent from the UI.
     */
    init {
        loadUserInfo()
        checkSystemProxyStatus()
        loadActiveProfileDetails()
    }

    /**
     * Single public entry point for UI actions. The when covers every HomeIntent case, so adding a
     * case forces a branch here. loadActiveProfileDetails also calls it.
     */
    fun processIntent(intent: HomeIntent) {
        when (intent) {
            is HomeIntent.SelectRoute -> selectRoute(intent.route)
            is HomeIntent.SelectGateway -> selectGateway(intent.gateway)
            is HomeIntent.FetchRoutes -> fetchRoutes()
            is HomeIntent.ToggleSystemProxy -> toggleSystemProxy(intent.enable)
            is HomeIntent.CheckSystemProxyStatus -> checkSystemProxyStatus()
            is HomeIntent.CreateProfileFromSelectedRoute -> createProfileFromSelectedRoute()
        }
    }

    private fun fetchRoutes() {
        viewModelScope.launch {
            // Sets loading and clears any earlier error before the request, so a stale message is
            // not shown during a retry.
            updateState { it.copy(isLoading = true, error = null) }
            
            try {
                apiRepository.getTrojanRoutes()
                    .fold(
                        onSuccess = { response -> handleRoutesSuccess(response) },
                        onFailure = { error -> handleRoutesError(error) }
                    )
            } catch (e: Exception) {
                // Catches exceptions thrown outside the returned Result, whether from
                // getTrojanRoutes itself or from either handler, and sends them down the same
                // error path.
                handleRoutesError(e)
            }
        }
    }

    private suspend fun handleRoutesSuccess(response: TrojanResponse) {
        // Builds the next state from the snapshot taken now, so an existing route and gateway
        // selection is kept and only the data, loading flag and error change.
        val newState = (_state.value ?: HomeState()).copy(
            isLoading = false,
            routesData = response,
            error = null
        )
        
        // Auto-select first route if none selected
        if (newState.selectedRoute == null && response.locationGateways.isNotEmpty()) {
            val firstRoute = response.locationGateways.first()
            // Prefers the gateway flagged byDefault and otherwise takes the first one. For
            // gateways [A, B(byDefault)] it picks B, for [A, B] it picks A, and an empty list
            // gives null.
            val defaultGateway = firstRoute.gateways.find { it.byDefault } 
                ?: firstRoute.gateways.firstOrNull()
            // The lambda ignores its argument and writes the prepared newState over whatever the
            // current value is.
            updateState { 
                newState.copy(
                    selectedRoute = firstRoute,
                    selectedGateway = defaultGateway
                )
            }
        } else {
            updateState { newState }
        }
    }

    private suspend fun handleRoutesError(error: Throwable) {
        val errorMessage = error.message ?: "Unknown error"
        updateState { 
            it.copy(
                isLoading = false,
                error = errorMessage
            )
        }
        // The error is kept in state for display and also emitted as an effect for a one-time
        // message.
        _effects.postValue(HomeEffect.ShowError(errorMessage))
    }

    private fun selectRoute(route: LocationGateway) {
        updateState { it.copy(selectedRoute = route) }
        
        // Auto-select default gateway for the route
        val defaultGateway = route.gateways.find { it.byDefault } 
            ?: route.gateways.firstOrNull()
        // Uses the same default rule as handleRoutesSuccess. When the route has no gateways,
        // selectGateway is not called and selectedGateway keeps its earlier value.
        defaultGateway?.let { selectGateway(it) }
    }

    private fun selectGateway(gateway: Gateway) {
        updateState { it.copy(selectedGateway = gateway) }
    }

    private fun createProfileFromSelectedRoute() {
        viewModelScope.launch {
            val currentState = _state.value ?: HomeState()
            val route = currentState.selectedRoute
            // An explicit selection wins, then the route's default, then its first gateway. When
            // route is null this chain is null too, so the route check below covers that case.
            val gateway = currentState.selectedGateway ?: route?.gateways?.find { it.byDefault } ?: route?.gateways?.firstOrNull()
            
            if (route == null) {
                _effects.postValue(HomeEffect.ShowError("No route selected. Please select a route first."))
                return@launch
            }
            
            if (gateway == null) {
                _effects.postValue(HomeEffect.ShowError("No gateway available for the selected route."))
                return@launch
            }
            
            try {
                // Loading is set only after both checks pass, so an early return never leaves the
                // flag on.
                updateState { it.copy(isLoading = true) }
                
                val newProfile = createProfileWithTemplate(route, gateway)
                
                updateState { 
                    it.copy(
                        isLoading = false,
                        profileCreated = true,
                        selectedProfileId = newProfile.id,
                        selectedProfileName = newProfile.name
                    )
                }
                
                // The new profile's id goes out as an effect so the UI can react once, separately
                // from the persistent profileCreated flag.
                _effects.postValue(HomeEffect.ProfileCreated(newProfile.id))
                
            } catch (e: Exception) {
                Log.e(TAG, "Error creating profile: ${e.message}", e)
                updateState { it.copy(isLoading = false) }
                _effects.postValue(HomeEffect.ShowError("Failed to create profile: ${e.message}"))
            }
        }
    }
    
    /**
     * Runs entirely on Dispatchers.IO because it reads assets, writes a file and changes the
     * profile store. It returns the profile that was created and selected.
     */
    private suspend fun createProfileWithTemplate(route: LocationGateway, gateway: Gateway): Profile = withContext(Dispatchers.IO) {
        // Create new profile
        val typedProfile = TypedProfile().apply {
            type = TypedProfile.Type.Local
        }
        val profile = Profile(
            name = "${route.location.name} (${route.location.country})",
            typed = typedProfile
        ).apply {
            // userOrder also names the config file, so each order value maps to its own file under
            // configs.
            userOrder = ProfileManager.nextOrder()
        }
        
        // Prepare JSON template by replacing placeholders
        val template = Application.application.assets.open("template_config.json").use { inputStream ->
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            String(bytes)
        }
        
        val token = _state.value?.userInfo?.token ?: ""
        // Each replace swaps every literal occurrence of its placeholder. The password is the
        // token from the user info that loadUserInfo stored, and the fallback is used if that has
        // not loaded yet.
        val configContent = template
            .replace("SERVER_ADDRESS", gateway.ip)
            .replace("SERVER_PORT", gateway.port.toString())
            .replace("SERVER_PASSWORD", token)
            .replace("SERVER_NAME", gateway.sni)
        
        // Create config file
        val configDir = File(Application.application.filesDir, "configs")
        configDir.mkdirs()
        // For example, a userOrder of 3 writes filesDir/configs/3.json. A file already at that
        // path is overwritten.
        val configFile = File(configDir, "${profile.userOrder}.json")
        configFile.writeText(configContent)
        
        // Update profile with file path
        typedProfile.path = configFile.path

        // Replace all existing profiles with the new one
        val profiles = ProfileManager.list()
        // Every stored profile is deleted before the new one is created, so afterwards the store
        // holds only this profile.
        ProfileManager.delete(profiles)
        ProfileManager.create(profile)

        // Persists the selection that loadActiveProfileDetails reads on the next start.
        Settings.selectedProfile = profile.id

        profile
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
            // Loaded into state so that createProfileWithTemplate can read the token from it
            // later.
            val userInfo = userManager.getUserInfo()
            updateState { it.copy(userInfo = userInfo) }
        }
    }

    private fun checkSystemProxyStatus() {
        // The command client is used on IO. On failure the error is only logged and no effect is
        // sent, so the proxy fields keep their previous values.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val commandClient = Libbox.newStandaloneCommandClient()
                val systemProxyStatus = commandClient.systemProxyStatus
                
                // LiveData may only be set on the main thread
                withContext(Dispatchers.Main) {
                    updateState { 
                        it.copy(
                            systemProxyAvailable = systemProxyStatus.available,
                            systemProxyEnabled = systemProxyStatus.enabled
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error checking system proxy status", e)
            }
        }
    }

    private fun toggleSystemProxy(enable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The setting is saved before the command is sent, so it holds the new value even
                // if the command throws and the state update below is skipped.
                Settings.systemProxyEnabled = enable
                val commandClient = Libbox.newStandaloneCommandClient()
                commandClient.setSystemProxyEnabled(enable)
                
                // LiveData may only be set on the main thread
                withContext(Dispatchers.Main) {
                    updateState { it.copy(systemProxyEnabled = enable) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error toggling system proxy", e)
                _effects.postValue(HomeEffect.ShowError("Failed to toggle system proxy: ${e.message}"))
            }
        }
    }

    /**
     * Assigns value directly, so callers must be on the main thread. It starts from a fresh
     * HomeState when value is null.
     */
    private fun updateState(update: (HomeState) -> HomeState) {
        val currentState = _state.value ?: HomeState()
        _state.value = update(currentState)
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }

    /**
     * Restores the saved profile's id and name into state. In every branch it fetches routes when
     * no route is selected yet.
     */
    private fun loadActiveProfileDetails() {
        viewModelScope.launch {
            // Get the selected profile ID from Settings
            val profileId = Settings.selectedProfile
            
            // Early return if no profile is selected (-1 means none selected)
            if (profileId <= 0) {
                // Fetch routes if no profile is selected
                if (_state.value?.selectedRoute == null) {
                    // Any id of zero or below is treated as no selection, and only the route fetch
                    // runs.
                    processIntent(HomeIntent.FetchRoutes)
                }
                return@launch
            }
            
            // Load profile details from ProfileManager
            val profile = try {
                withContext(Dispatchers.IO) {
                    // The store is searched on IO. A lookup that throws gives null and is then
                    // handled like a missing profile.
                    ProfileManager.list().find { it.id == profileId }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load profile $profileId", e)
                null
            }
            
            if (profile != null) {
                // Profile exists, update state with its details
                updateState { 
                    it.copy(
                        selectedProfileId = profile.id,
                        selectedProfileName = profile.name
                    )
                }
                
                // Fetch routes if we don't have any selected
                if (_state.value?.selectedRoute == null) {
                    processIntent(HomeIntent.FetchRoutes)
                }
            } else {
                // Profile not found, clear the selection
                Settings.selectedProfile = -1
                // Settings is reset as well as the state, so a deleted profile is not looked up
                // again on the next start.
                updateState { 
                    it.copy(
                        selectedProfileId = -1,
                        selectedProfileName = null
                    )
                }
                
                // Fetch routes since no profile is selected
                if (_state.value?.selectedRoute == null) {
                    processIntent(HomeIntent.FetchRoutes)
                }
            }
        }
    }
}
