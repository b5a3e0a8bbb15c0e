/*
 * Shows the user center drawer content, where every menu click first closes the drawer and the
 * entry matched by title also logs the user out.
 */
package com.renvonix.torch.ui.torchhome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.renvonix.torch.api.UserManager
import com.renvonix.torch.api.model.UserInfo

import kotlinx.coroutines.Job

@Composable
private fun ColumnScope.UserCenterSheet(
  navController: NavController,
  userCenterMenuItems: List<MenuItem>,
  userInfo: UserInfo,
  closeDrawer: () -> Job,
  userManager: UserManager,
) {
  UserCenterDrawerContent(
    navController,
    userCenterMenuItems,
    userInfo,
    onMenuItemClick = { menuItem ->
      closeDrawer()
      // The menu entry with this title logs the user out
      when (menuItem.title) {
        "退出登录" -> {
          // The returned close job is not joined, so logout starts without waiting for the drawer
          // to finish closing.
          userManager.logout()
        }
      }
    },
  )
}
