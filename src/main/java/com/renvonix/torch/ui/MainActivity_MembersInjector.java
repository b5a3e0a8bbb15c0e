/*
 * Fills MainActivity's apiRepository and userManager fields from two providers; injectMembers
 * resolves both providers and assigns the results through the two static setters.
 */
package com.renvonix.torch.ui;

import com.renvonix.torch.api.ApiRepository;
import com.renvonix.torch.api.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public MainActivity_MembersInjector(Provider<ApiRepository> apiRepositoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ApiRepository> apiRepositoryProvider, Provider<UserManager> userManagerProvider) {
    return new MainActivity_MembersInjector(apiRepositoryProvider, userManagerProvider);
  }

  // Assigns apiRepository before userManager; each call asks the providers again, so repeated
  // injection can replace the fields with new instances unless the bindings are scoped.
  @Override
  public void injectMembers(MainActivity instance) {
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  // Writes straight to the field, so that field cannot be private in MainActivity.
  public static void injectApiRepository(MainActivity instance, ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  public static void injectUserManager(MainActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
