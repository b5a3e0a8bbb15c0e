/*
 * Declares the hook that performs field injection into a LogFragment.
 */
package com.renvonix.torch.ui.main;

public interface LogFragment_GeneratedInjector {
  void injectLogFragment(LogFragment logFragment);
}
