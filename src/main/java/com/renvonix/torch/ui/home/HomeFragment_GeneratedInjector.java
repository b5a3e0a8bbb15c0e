/*
 * Declares the hook that performs field injection into a HomeFragment.
 */
package com.renvonix.torch.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
