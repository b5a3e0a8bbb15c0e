/*
 * Builds a BindEmailViewModel from a UserManager taken from one provider, creating it through the
 * static newInstance.
 */
package com.renvonix.torch.ui.me;

import com.renvonix.torch.api.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BindEmailViewModel_Factory implements Factory<BindEmailViewModel> {
  private final Provider<UserManager> userManagerProvider;

  public BindEmailViewModel_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  // Every call resolves the provider and returns a new view model; no instance is kept.
  @Override
  public BindEmailViewModel get() {
    return newInstance(userManagerProvider.get());
  }

  // create only stores the provider; the UserManager is not resolved until get.
  public static BindEmailViewModel_Factory create(Provider<UserManager> userManagerProvider) {
    return new BindEmailViewModel_Factory(userManagerProvider);
  }

  public static BindEmailViewModel newInstance(UserManager userManager) {
    return new BindEmailViewModel(userManager);
  }
}
