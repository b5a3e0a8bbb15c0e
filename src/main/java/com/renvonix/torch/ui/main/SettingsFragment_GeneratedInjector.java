/*
 * Declares the hook that performs field injection into a SettingsFragment.
 */
package com.renvonix.torch.ui.main;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
