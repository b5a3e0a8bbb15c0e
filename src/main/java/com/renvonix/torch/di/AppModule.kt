/*
 * Tells Hilt how to build the account classes as singletons. One UserCredentialsManager is built
 * on the application context and shared by the ApiRepository, which wraps ApiService, and by the
 * UserManager, which is built from both. All three are scoped to SingletonComponent, so every
 * injection site receives the same instances.
 */
package com.renvonix.torch.di

import android.content.Context
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.ApiService
import com.renvonix.torch.api.UserCredentialsManager
import com.renvonix.torch.api.UserManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideUserCredentialsManager(@ApplicationContext context: Context): UserCredentialsManager =
        UserCredentialsManager(context)

    @Provides
    @Singleton
    fun provideApiRepository(
        apiService: ApiService,
        credentialsManager: UserCredentialsManager
    ): ApiRepository = ApiRepository(apiService, credentialsManager)

    @Provides
    @Singleton
    fun provideUserManager(
        @ApplicationContext context: Context,
        apiRepository: ApiRepository,
        credentialsManager: UserCredentialsManager
    ): UserManager = UserManager(context, apiRepository, credentialsManager)
}
