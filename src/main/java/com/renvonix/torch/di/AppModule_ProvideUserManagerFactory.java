/*
 * Supplies a UserManager built from a Context, an ApiRepository and a UserCredentialsManager, each
 * read from its own provider and passed to AppModule.INSTANCE.provideUserManager, with the result
 * checked for null.
 */
package com.renvonix.torch.di;

import android.content.Context;

import com.renvonix.torch.api.ApiRepository;
import com.renvonix.torch.api.UserCredentialsManager;
import com.renvonix.torch.api.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<UserCredentialsManager> credentialsManagerProvider;

  public AppModule_ProvideUserManagerFactory(Provider<Context> contextProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserCredentialsManager> credentialsManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
  }

  // Resolves the three providers in argument order (context first, then repository, then
  // credentials manager) and delegates to the static method.
  @Override
  public UserManager get() {
    return provideUserManager(contextProvider.get(), apiRepositoryProvider.get(), credentialsManagerProvider.get());
  }

  // create only wraps the providers; nothing is resolved until get is called.
  public static AppModule_ProvideUserManagerFactory create(Provider<Context> contextProvider,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserCredentialsManager> credentialsManagerProvider) {
    return new AppModule_ProvideUserManagerFactory(contextProvider, apiRepositoryProvider, credentialsManagerProvider);
  }

  public static UserManager provideUserManager(Context context, ApiRepository apiRepository,
      UserCredentialsManager credentialsManager) {
    // checkNotNullFromProvides turns a null UserManager from the module into an exception at this
    // point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserManager(context, apiRepository, credentialsManager));
  }
}
