/*
 * Builds a MeViewModel by resolving an ApiRepository and a UserManager from providers and passing
 * them to its constructor through newInstance.
 */
package com.renvonix.torch.ui.me;

import com.renvonix.torch.api.ApiRepository;
import com.renvonix.torch.api.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MeViewModel_Factory implements Factory<MeViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public MeViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Each call resolves both providers and constructs a fresh MeViewModel; no instance is cached.
  @Override
  public MeViewModel get() {
    return newInstance(apiRepositoryProvider.get(), userManagerProvider.get());
  }

  // create stores the providers without resolving them.
  public static MeViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new MeViewModel_Factory(apiRepositoryProvider, userManagerProvider);
  }

  // Argument order matches the MeViewModel constructor: repository, then user manager.
  public static MeViewModel newInstance(ApiRepository apiRepository, UserManager userManager) {
    return new MeViewModel(apiRepository, userManager);
  }
}
