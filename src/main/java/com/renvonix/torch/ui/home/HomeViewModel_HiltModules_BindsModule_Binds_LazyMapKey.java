/*
 * Holds HomeViewModel's class name as a string key for the BindsModule map entry.
 */
package com.renvonix.torch.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.renvonix.torch.ui.home.HomeViewModel";
}
