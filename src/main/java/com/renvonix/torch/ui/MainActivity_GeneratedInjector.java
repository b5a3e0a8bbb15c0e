/*
 * Declares the hook that performs field injection into a MainActivity.
 */
package com.renvonix.torch.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
