/*
 * Writes a HiltWorkerFactory and a UserManager into an Application's fields, taking each from its
 * Provider when injectMembers runs.
 */
package com.renvonix.torch;

import androidx.hilt.work.HiltWorkerFactory;

import com.renvonix.torch.api.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<UserManager> userManagerProvider;

  public Application_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<UserManager> userManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<Application> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<UserManager> userManagerProvider) {
    return new Application_MembersInjector(workerFactoryProvider, userManagerProvider);
  }

  /**
   * Calls get() on each provider at injection time, worker factory first, so each field receives
   * whatever value its provider returns at that moment.
   */
  @Override
  public void injectMembers(Application instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the Application field cannot be private. The static form lets a
   * caller inject one field without a provider.
   */
  public static void injectWorkerFactory(Application instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectUserManager(Application instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
