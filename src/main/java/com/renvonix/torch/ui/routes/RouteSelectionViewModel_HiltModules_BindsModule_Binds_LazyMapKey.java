/*
 * Holds the class name that serves as the lazy map key for BindsModule, and a typed field that
 * keeps the class referenced.
 */
package com.renvonix.torch.ui.routes;

public final class RouteSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.renvonix.torch.ui.routes.RouteSelectionViewModel";

  static RouteSelectionViewModel keepFieldType;
}
