/*
 * Supplies the constant true of BindEmailViewModel_HiltModules.KeyModule through a single shared
 * factory instance.
 */
package com.renvonix.torch.ui.me;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BindEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive result.
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the same instance each time; the holder class delays creating it until first use.
  public static BindEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BindEmailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BindEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
