/*
 * Holds BindEmailViewModel's class name as a string key for the BindsModule map entry.
 */
package com.renvonix.torch.ui.me;

public final class BindEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BindEmailViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.renvonix.torch.ui.me.BindEmailViewModel";
}
