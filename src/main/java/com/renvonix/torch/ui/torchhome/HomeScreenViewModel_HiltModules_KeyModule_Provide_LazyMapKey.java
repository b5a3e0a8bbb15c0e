/*
 * Holds the class name that serves as the lazy map key for KeyModule, and a typed field that keeps
 * the class referenced.
 */
package com.renvonix.torch.ui.torchhome;

public final class HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.renvonix.torch.ui.torchhome.HomeScreenViewModel";

  static HomeScreenViewModel keepFieldType;
}
