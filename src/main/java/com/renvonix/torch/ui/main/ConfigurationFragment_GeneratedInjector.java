/*
 * Declares the hook that performs field injection into a ConfigurationFragment.
 */
package com.renvonix.torch.ui.main;

public interface ConfigurationFragment_GeneratedInjector {
  void injectConfigurationFragment(ConfigurationFragment configurationFragment);
}
