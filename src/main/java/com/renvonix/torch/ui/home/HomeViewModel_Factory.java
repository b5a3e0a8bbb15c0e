/*
 * Builds a HomeViewModel by resolving an ApiRepository and a UserManager from providers and
 * passing them to its constructor. get goes through newInstance, which also serves callers that
 * already hold both dependencies.
 */
package com.renvonix.torch.ui.home;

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
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public HomeViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Every call constructs a new HomeViewModel; nothing is cached here.
  @Override
  public HomeViewModel get() {
    return newInstance(apiRepositoryProvider.get(), userManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new HomeViewModel_Factory(apiRepositoryProvider, userManagerProvider);
  }

  // Argument order matches the HomeViewModel constructor: repository first, then user manager.
  public static HomeViewModel newInstance(ApiRepository apiRepository, UserManager userManager) {
    return new HomeViewModel(apiRepository, userManager);
  }
}
