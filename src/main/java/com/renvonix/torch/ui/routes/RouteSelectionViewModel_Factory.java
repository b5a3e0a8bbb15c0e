/*
 * Builds RouteSelectionViewModel instances for Dagger. Each get call asks the stored provider for
 * an ApiRepository and passes it to newInstance, which calls the constructor, so every call
 * returns a new view model.
 */
package com.renvonix.torch.ui.routes;

import com.renvonix.torch.api.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RouteSelectionViewModel_Factory implements Factory<RouteSelectionViewModel> {
  /**
   * Queried on every get call, because the factory keeps no instance of its own.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public RouteSelectionViewModel_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public RouteSelectionViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static RouteSelectionViewModel_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new RouteSelectionViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * Lets callers that already hold an ApiRepository build the view model without a provider.
   */
  public static RouteSelectionViewModel newInstance(ApiRepository apiRepository) {
    return new RouteSelectionViewModel(apiRepository);
  }
}
