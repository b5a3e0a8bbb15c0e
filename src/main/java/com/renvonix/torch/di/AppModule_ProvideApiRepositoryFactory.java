/*
 * Supplies an ApiRepository by pulling an ApiService and a UserCredentialsManager from two
 * providers and passing them to AppModule.INSTANCE.provideApiRepository. Each get call asks both
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package com.renvonix.torch.di;

import com.renvonix.torch.api.ApiRepository;
import com.renvonix.torch.api.ApiService;
import com.renvonix.torch.api.UserCredentialsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserCredentialsManager> credentialsManagerProvider;

  public AppModule_ProvideApiRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<UserCredentialsManager> credentialsManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  // Fetches the service before the credentials manager, then delegates to the static
  // provideApiRepository.
  @Override
  public ApiRepository get() {
    return provideApiRepository(apiServiceProvider.get(), credentialsManagerProvider.get());
  }

  public static AppModule_ProvideApiRepositoryFactory create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserCredentialsManager> credentialsManagerProvider) {
    return new AppModule_ProvideApiRepositoryFactory(apiServiceProvider, credentialsManagerProvider);
  }

  public static ApiRepository provideApiRepository(ApiService apiService,
      UserCredentialsManager credentialsManager) {
    // checkNotNullFromProvides rejects a null result from the module method, so a null repository
    // fails here instead of reaching a caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiRepository(apiService, credentialsManager));
  }
}
