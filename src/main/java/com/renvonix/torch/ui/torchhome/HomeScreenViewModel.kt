/*
 * Backs the home screen with four observable state flows: service status, selected route name,
 * current mode and user info, which the UI reads while callers push changes through the public
 * methods. On creation it mirrors the user manager's user flow into the user info flow, then
 * launches two IO coroutines: one prunes stored profiles down to the selected one, and one reads
 * that profile's name. Routes are stored as profiles whose typed path holds a Gson-serialized
 * GatewayConfig, which getGatewayConfigFromProfile parses back.
 */
package com.renvonix.torch.ui.torchhome

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.api.model.UserInfo
import com.renvonix.torch.constant.Status
import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.Settings
import com.renvonix.torch.database.TypedProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val userManager: UserManager,
    private val apiRepository: ApiRepository
) : ViewModel() {

    /**
     * Fallback name shown when no stored profile matches the selection; it stays empty until
     * setDefaultRouteName is called.
     */
    private var defaultRouteText: String = ""
    private val gson = Gson()

    private val _serviceStatus = MutableStateFlow<Status>(Status.Stopped)
    val serviceStatus: StateFlow<Status> = _serviceStatus.asStateFlow()

    private val _selectedRouteName = MutableStateFlow("")
    val selectedRouteName: StateFlow<String> = _selectedRouteName.asStateFlow()

    private val _currentMode = MutableStateFlow("全局路由模式")
    val currentMode: StateFlow<String> = _currentMode.asStateFlow()

    private val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo.asStateFlow()

    init {
        // Collected in viewModelScope, so the mirroring stops when the ViewModel is cleared; a
        // null emission clears the user info.
        userManager.userFlow.onEach { userInfo ->
            _userInfo.value = userInfo
        }.launchIn(viewModelScope)

        // Both launches run concurrently on IO with no ordering between them, but the result does
        // not depend on order because the pruning keeps exactly the profile that
        // loadSelectedRouteName looks up.
        deleteOldRouteData()
        loadSelectedRouteName()
        Log.d("HomeScreenVM", "init for user Manager")

    }

    /**
     * Fills the name only if nothing is shown yet, so a name already loaded from storage is not
     * overwritten. For example, with an empty name and default "Auto", the screen shows "Auto",
     * and later lookups that miss fall back to "Auto".
     */
    fun setDefaultRouteName(default: String) {
        if (_selectedRouteName.value.isEmpty()) {
            _selectedRouteName.value = default
        }

        defaultRouteText = default
    }


    // ========== 删除本地旧路由 ==========
    fun deleteOldRouteData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The selected route stays, so the home still shows and starts it after a restart.
                val oldProfiles = ProfileManager.list().filter { it.id != Settings.selectedProfile }
                if (oldProfiles.isEmpty()) return@launch

                ProfileManager.delete(oldProfiles)
                Log.d("HomeScreenVM", "已清空本地旧路由（共${oldProfiles.size}条）")
            } catch (e: Exception) {
                Log.e("HomeScreenVM", "删除路由失败", e)
            }
        }
    }

    // ========== 加载当前选中的线路名称 ==========
    fun loadSelectedRouteName() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val selectId = Settings.selectedProfile
                val profiles = ProfileManager.list()
                val selectedProfile = profiles.find { it.id == selectId }

                // A selection whose profile no longer exists also falls back to defaultRouteText,
                // which is empty if the default has not been set yet.
                _selectedRouteName.value = selectedProfile?.name ?: defaultRouteText
                Log.d("HomeScreenVM", "当前选中线路：${_selectedRouteName.value}（ID：${selectId}）")
            } catch (e: Exception) {
                Log.e("HomeScreenVM", "加载线路名称失败", e)
                _selectedRouteName.value = defaultRouteText
            }
        }
    }

    // ========== 从服务器刷新用户信息 ==========
    fun refreshUserInfo() {
        // A success updates the stored user, and userFlow then carries it to _userInfo.
        viewModelScope.launch {
            // Runs on the main dispatcher, and the result is not read here.
            userManager.fetchUserInfoFromServer()
        }
    }

    /**
     * Replaces every stored profile, including the selected one, with one profile per main gateway
     * and per relay gateway reported by the server.
     */
    private suspend fun syncRoutesFromServer() {
        try {
            // 1. 请求服务器网关列表（核心）
            val result = apiRepository.getTrojanRoutes()

            // On a failed request it returns before deleting anything, so the existing local
            // routes remain intact.
            if (result.isFailure) {
                Log.e("HomeScreenVM", "服务器网关请求失败", result.exceptionOrNull())
                return
            }

            // A null gateway list becomes empty; the old profiles are still deleted below, and the
            // empty check before creation then returns, leaving no stored routes.
            val gateways = result.getOrThrow().locationGateways ?: emptyList()
            Log.d("HomeScreenVM", "服务器返回 ${gateways.size} 个地区网关")

            // 2. 删除本地旧路由，只保留新的
            val oldProfiles = ProfileManager.list()
            if (oldProfiles.isNotEmpty()) {
                ProfileManager.delete(oldProfiles)
                Log.d("HomeScreenVM", "已清空本地旧路由（共${oldProfiles.size}条）")
            }

            val newProfiles = mutableListOf<Profile>()

            // 3. 生成新的路由节点
            for (location in gateways) {
                // 主节点
                for (gateway in location.gateways) {
                    val gatewayConfig = GatewayConfig(
                        ip = gateway.ip,
                        port = gateway.port,
                        sni = gateway.sni,
                        location = gateway.location,
                        img = gateway.img,
                        remark = gateway.remark
                    )
                    // The whole gateway is kept as JSON in the path field, and
                    // getGatewayConfigFromProfile below reverses this.
                    val configJson = gson.toJson(gatewayConfig)

                    val typed = TypedProfile().apply {
                        path = configJson
                        type = TypedProfile.Type.Remote
                        remoteURL = ""
                        lastUpdated = Date()
                        autoUpdate = false
                        autoUpdateInterval = 60
                    }

                    val profile = Profile().apply {
                        userOrder = ProfileManager.nextOrder()
                        // A null remark is replaced by a fixed label, so a name is always produced
                        // even when the server omits the remark.
                        name = "${location.location.name} (${gateway.remark ?: "默认节点"})"
                        this.typed = typed
                    }
                    newProfiles.add(profile)
                }

                // 中继节点
                for (relay in location.relayGateways) {
                    val gatewayConfig = GatewayConfig(
                        ip = relay.ip,
                        port = relay.port,
                        sni = relay.sni,
                        location = relay.location,
                        img = relay.img,
                        remark = relay.remark
                    )
                    val configJson = gson.toJson(gatewayConfig)

                    val typed = TypedProfile().apply {
                        path = configJson
                        type = TypedProfile.Type.Remote
                        lastUpdated = Date()
                    }

                    val profile = Profile().apply {
                        userOrder = ProfileManager.nextOrder()
                        name = "[中继] ${location.location.name} (${relay.remark ?: "中继节点"})"
                        this.typed = typed
                    }
                    newProfiles.add(profile)
                }
            }

            if (newProfiles.isEmpty()) return

            // 4. 创建profile
            val createdProfiles = newProfiles.map { p ->
               ProfileManager.create(p)
            }

            // 5. 更新已创建的profile
            ProfileManager.update(createdProfiles)

            Log.d("HomeScreenVM", "同步完成：本地新增 ${createdProfiles.size} 个路由节点")

        } catch (e: Exception) {
            // An exception after deletion has started can leave the local list partly cleared or
            // partly rebuilt.
            Log.e("HomeScreenVM", "网关同步异常", e)
        }
    }

    // ========== 工具方法 ==========
    fun updateServiceStatus(newStatus: Status) {
        // The status only changes when a caller pushes it; nothing here observes the service
        // itself.
        _serviceStatus.value = newStatus
        Log.d("HomeScreenVM", "服务状态已更新为: $newStatus")
    }

    fun getGatewayConfigFromProfile(profile: Profile): GatewayConfig? {
        return try {
            // Parses the JSON written during sync. Malformed JSON is caught and returns null, so
            // callers must handle a missing config.
            gson.fromJson(profile.typed.path, GatewayConfig::class.java)
        } catch (e: Exception) {
            Log.e("HomeScreenVM", "解析网关配置失败", e)
            null
        }
    }
}
