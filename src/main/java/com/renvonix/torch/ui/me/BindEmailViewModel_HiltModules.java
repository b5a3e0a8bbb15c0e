/*
 * Registers BindEmailViewModel in two maps keyed by its class: its instance as a ViewModel, and a
 * key-set entry whose value is always true.
 */
package com.renvonix.torch.ui.me;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BindEmailViewModel_HiltModules {
  private BindEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BindEmailViewModel.class)
    public abstract ViewModel binds(BindEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no data; the entry only records that BindEmailViewModel's key exists.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BindEmailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
