/*
 * Declares the hook that performs field injection into a MeFragment.
 */
package com.renvonix.torch.ui.me;

public interface MeFragment_GeneratedInjector {
  void injectMeFragment(MeFragment meFragment);
}
