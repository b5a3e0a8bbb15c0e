/*
 * Fills the userManager field of a HomeComposeFragment. injectMembers takes a UserManager from the
 * stored provider and passes it to the static injectUserManager, which assigns the field. Each
 * injectMembers call asks the provider again.
 */
package com.renvonix.torch.ui.torchhome;

import com.renvonix.torch.api.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HomeComposeFragment_MembersInjector implements MembersInjector<HomeComposeFragment> {
  private final Provider<UserManager> userManagerProvider;

  public HomeComposeFragment_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<HomeComposeFragment> create(
      Provider<UserManager> userManagerProvider) {
    return new HomeComposeFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(HomeComposeFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(HomeComposeFragment instance, UserManager userManager) {
    // A direct field write, so userManager must be visible from this package and must not be
    // final.
    instance.userManager = userManager;
  }
}
