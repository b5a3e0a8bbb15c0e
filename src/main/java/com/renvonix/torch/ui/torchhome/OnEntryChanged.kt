/*
 * Asks the given home screen view model to reload the selected route name.
 */
package com.renvonix.torch.ui.torchhome

import androidx.navigation.NavBackStackEntry

suspend fun NavBackStackEntry.onEntryChanged(viewModel: HomeScreenViewModel) {
  viewModel.loadSelectedRouteName()
}
