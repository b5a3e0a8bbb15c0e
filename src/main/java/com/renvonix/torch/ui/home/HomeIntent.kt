/*
 * Declares the closed set of home-screen actions: data classes carry the chosen route or gateway,
 * while the objects are argument-free singletons.
 */
package com.renvonix.torch.ui.home

import com.renvonix.torch.api.model.Gateway
import com.renvonix.torch.api.model.LocationGateway

sealed class HomeIntent {
    data class SelectRoute(val route: LocationGateway) : HomeIntent()
    data class SelectGateway(val gateway: Gateway) : HomeIntent()
    object FetchRoutes : HomeIntent()
    object CreateProfileFromSelectedRoute : HomeIntent() // 创建配置意图
    object CheckSystemProxyStatus : HomeIntent() // 检查系统代理状态意图
    /**
     * The flag holds the wanted state, not a flip of the current one.
     */
    data class ToggleSystemProxy(val enable: Boolean) : HomeIntent() // 切换系统代理意图
}
