/*
 * Supplies a UserCredentialsManager by reading a Context from its provider and handing it to
 * AppModule.INSTANCE.provideUserCredentialsManager, with a null check on the result.
 */
package com.renvonix.torch.di;

import android.content.Context;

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
public final class AppModule_ProvideUserCredentialsManagerFactory implements Factory<UserCredentialsManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserCredentialsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call asks the context provider again and builds through the module method; any reuse
  // comes from scoping outside this class.
  @Override
  public UserCredentialsManager get() {
    return provideUserCredentialsManager(contextProvider.get());
  }

  public static AppModule_ProvideUserCredentialsManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUserCredentialsManagerFactory(contextProvider);
  }

  public static UserCredentialsManager provideUserCredentialsManager(Context context) {
    // A null return from the module method throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserCredentialsManager(context));
  }
}
