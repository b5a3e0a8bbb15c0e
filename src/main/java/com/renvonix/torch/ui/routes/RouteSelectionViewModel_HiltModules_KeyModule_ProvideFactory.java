/*
 * Supplies the constant true for RouteSelectionViewModel's key-set entry. Both get and the static
 * provide delegate to KeyModule.provide. create always returns one shared instance.
 */
package com.renvonix.torch.ui.routes;

import dagger.internal.Factory;

public final class RouteSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built once, when create first
   * runs.
   */
  private static final class InstanceHolder {
    static final RouteSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
