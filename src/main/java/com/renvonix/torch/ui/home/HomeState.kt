/*
 * Holds one immutable home-screen snapshot; every field has a default, so an empty constructor
 * gives the initial state and changes come through copy.
 */
package com.renvonix.torch.ui.home

import com.renvonix.torch.api.model.Gateway
import com.renvonix.torch.api.model.LocationGateway
import com.renvonix.torch.api.model.TrojanResponse
import com.renvonix.torch.api.model.UserInfo

data class HomeState(
    val isLoading: Boolean = false,
    val routesData: TrojanResponse? = null,
    val error: String? = null,
    val selectedRoute: LocationGateway? = null,
    val selectedGateway: Gateway? = null,
    val userInfo: UserInfo? = null,
    val systemProxyAvailable: Boolean = false, // 系统代理是否可用
    val systemProxyEnabled: Boolean = false, // 系统代理是否已启用
    val profileCreated: Boolean = false, // 跟踪配置是否已创建
    val selectedProfileId: Long = -1, // 选中的配置ID
    val selectedProfileName: String? = null // 选中的配置名称
)
