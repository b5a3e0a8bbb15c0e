/*
 * Registers MeViewModel in two maps keyed by its class: its instance as a ViewModel, and a key-set
 * entry holding true.
 */
package com.renvonix.torch.ui.me;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeViewModel_HiltModules {
  private MeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses the existing MeViewModel binding for the map entry, so the method has no body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MeViewModel.class)
    public abstract ViewModel binds(MeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
