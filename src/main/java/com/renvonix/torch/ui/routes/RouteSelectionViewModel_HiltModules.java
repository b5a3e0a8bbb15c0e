/*
 * Registers RouteSelectionViewModel in Hilt's view-model maps under the same class key. KeyModule
 * adds the key to the key set. BindsModule maps that key to the view model, exposed as a
 * ViewModel.
 */
package com.renvonix.torch.ui.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RouteSelectionViewModel_HiltModules {
  private RouteSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RouteSelectionViewModel.class)
    public static boolean provide() {
      // The value carries no data; only the presence of the key is used.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RouteSelectionViewModel.class)
    public abstract ViewModel binds(RouteSelectionViewModel vm);
  }
}
