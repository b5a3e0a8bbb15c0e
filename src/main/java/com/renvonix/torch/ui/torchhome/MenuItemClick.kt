package com.renvonix.torch.ui.torchhome

/**
 * Click handler that passes a fixed menu item to the given callback.
 */
private class MenuItemClick(
  private val onMenuItemClick: (MenuItem) -> Unit,
  private val item: MenuItem,
) : () -> Unit {

  /**
   * Every call forwards the same item fixed at construction.
   */
  override fun invoke() = onMenuItemClick(item)
}
