/*
 * Builds HomeScreenViewModel instances for Dagger. get reads a UserManager and an ApiRepository
 * from the two stored providers and passes them to newInstance, which calls the constructor. As a
 * result, each get call returns a new view model.
 */
package com.renvonix.torch.ui.torchhome;

import com.renvonix.torch.api.ApiRepository;
import com.renvonix.torch.api.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public HomeScreenViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // Providers are queried in constructor-argument order: userManager first, then apiRepository.
    return newInstance(userManagerProvider.get(), apiRepositoryProvider.get());
  }

  public static HomeScreenViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new HomeScreenViewModel_Factory(userManagerProvider, apiRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static HomeScreenViewModel newInstance(UserManager userManager,
      ApiRepository apiRepository) {
    return new HomeScreenViewModel(userManager, apiRepository);
  }
}
