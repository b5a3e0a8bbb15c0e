/*
 * Provides one Retrofit instance that converts bodies with Gson, and the ApiService implementation
 * Retrofit generates from it; both are singletons in the app component.
 */
package com.renvonix.torch.di

import com.renvonix.torch.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The account server's base URL is a setting: the JVM property torch.api.url, read once when
     * the graph builds Retrofit. It must end with a slash, since ApiService paths are relative.
     */
    private const val API_URL_PROPERTY = "torch.api.url"
    /**
     * Used when torch.api.url is not set; it keeps the trailing slash that Retrofit requires of a
     * base URL.
     */
    private const val DEFAULT_API_URL = "http://localhost:8080/"

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
