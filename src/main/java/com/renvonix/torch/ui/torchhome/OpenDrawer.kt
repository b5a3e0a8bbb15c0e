/*
 * Opens the given navigation drawer, suspending until the open animation finishes.
 */
package com.renvonix.torch.ui.torchhome

import androidx.compose.material3.DrawerState

private suspend fun openDrawer(drawerState: DrawerState) {
  drawerState.open()
}
