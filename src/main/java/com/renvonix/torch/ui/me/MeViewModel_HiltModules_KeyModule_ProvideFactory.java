/*
 * Supplies the constant true of MeViewModel_HiltModules.KeyModule through one shared factory
 * instance.
 */
package com.renvonix.torch.ui.me;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive result.
  @Override
  public Boolean get() {
    return provide();
  }

  // Hands out the same instance on every call, created when the holder class is first loaded.
  public static MeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
