/*
 * Declares one method that takes a HomeComposeFragment and fills in its dependencies.
 */
package com.renvonix.torch.ui.torchhome;

public interface HomeComposeFragment_GeneratedInjector {
  void injectHomeComposeFragment(HomeComposeFragment homeComposeFragment);
}
