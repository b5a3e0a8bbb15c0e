/*
 * Wraps each ApiService call in a suspend function that runs on the IO dispatcher and returns a
 * Result instead of throwing. Every call except register first reads the stored username and token
 * from UserCredentialsManager and sends them along with the Android release string as the
 * platform. All responses go through handleResponse, which unwraps the ApiResponse envelope by its
 * status code. A status of -8 clears stored user data and notifies the registered SessionCallback,
 * and any exception, including missing credentials, becomes Result.failure.
 */
package com.renvonix.torch.api

import android.os.Build
import android.util.Log

import com.renvonix.torch.api.model.DefaultResponse
import com.renvonix.torch.api.model.LocationResponse
import com.renvonix.torch.api.model.Product
import com.renvonix.torch.api.model.TrojanResponse
import com.renvonix.torch.api.model.UserInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

@Singleton
class ApiRepository @Inject constructor(
    private val apiService: ApiService,
    private val credentialsManager: UserCredentialsManager
) {
    /**
     * Holds one listener at a time; setSessionCallback replaces any earlier one, and until one is
     * set, expiry only clears the stored data.
     */
    private var sessionCallback: SessionCallback? = null
    /**
     * Android release string such as "14", sent as the platform field on every authenticated call.
     */
    private fun getPlatform(): String = Build.VERSION.RELEASE

    /**
     * Reads the credentials anew on each call, so each request uses whatever is stored at that
     * moment; with no stored user it throws, and the caller's catch turns that into
     * Result.failure.
     */
    private suspend fun getLatestCredentials(): Pair<String, String> {
        val userInfo = credentialsManager.getUserInfo()
            ?: throw IllegalStateException("User not authenticated")
        return Pair(userInfo.username, userInfo.token)
    }

    /**
     * Only call that needs no stored credentials; the caller supplies platform itself, and the
     * optional device fields are passed through as given, nulls included.
     */
    suspend fun register(
        platform: String,
        channel: String,
        deviceId: String? = null,
        deviceName: String? = null,
        imsi: String? = null,
        androidId: String? = null
    ): Result<UserInfo> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.register(platform, channel, deviceId, deviceName, imsi, androidId)
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getUserInfo(): Result<UserInfo> = withContext(Dispatchers.IO) {
        try {
            // Example: before any login, this returns Result.failure carrying
            // IllegalStateException("User not authenticated"), and no request is sent.
            val (username, token) = getLatestCredentials()
            val response = apiService.getUserInfo(username, token, getPlatform())
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun sendEmailCode(email: String, version: String): Result<DefaultResponse> =
        withContext(Dispatchers.IO) {
            try {
                val (username, token) = getLatestCredentials()
                val response = apiService.sendEmailCode(username, token, getPlatform(), email, version)
                handleResponse(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun bindEmail(email: String, version: String, code: String): Result<UserInfo> =
        withContext(Dispatchers.IO) {
            try {
                val (username, token) = getLatestCredentials()
                val response = apiService.bindEmail(username, token, getPlatform(), email, version, code)
                handleResponse(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    suspend fun signIn(): Result<UserInfo> = withContext(Dispatchers.IO) {
        try {
            val (username, token) = getLatestCredentials()
            val response = apiService.signIn(username, token, getPlatform())
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun listProducts(): Result<List<Product>> = withContext(Dispatchers.IO) {
        try {
            val (username, token) = getLatestCredentials()
            val response = apiService.listProducts(username, token, getPlatform())
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getLocations(): Result<LocationResponse> = withContext(Dispatchers.IO) {
        try {
            val (username, token) = getLatestCredentials()
            val response = apiService.getLocations(username, token, getPlatform())
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getTrojanRoutes(): Result<TrojanResponse> = withContext(Dispatchers.IO) {
        try {
            val (username, token) = getLatestCredentials()
            val response = apiService.getTrojanRoutes(username, token, getPlatform())
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * state and errorState default to null and are forwarded unchanged to the service.
     */
    suspend fun setConnectionStatus(
        geo: String,
        gateway: String,
        version: String,
        state: String? = null,
        errorState: String? = null
    ): Result<TrojanResponse> = withContext(Dispatchers.IO) {
        try {
            val (username, token) = getLatestCredentials()
            val response = apiService.setConnectionStatus(
                username, token, getPlatform(), geo, gateway, version, state, errorState
            )
            handleResponse(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Public entry to the same envelope handling for callers that make their own ApiService
     * requests, so they get the same session-expiry side effects.
     */
    fun <T> handleApiResponse(response: Response<ApiResponse<T>>): Result<T> {
        return handleResponse(response)
    }

    fun setSessionCallback(callback: SessionCallback) {
        sessionCallback = callback
    }

    /**
     * Checks in order: HTTP success with status 0, then status -8, then everything else as an
     * error carrying the server's msg.
     */
    private fun <T> handleResponse(response: Response<ApiResponse<T>>): Result<T> {
        val body = response.body()

        return when {
            response.isSuccessful && body != null && body.status == 0 -> {
                // A success with no data falls back to createDefaultResponse, which yields
                // DefaultResponse(true) typed as T.
                body.data?.let { Result.success(it) }
                    ?: createDefaultResponse<T>()
            }
            // Does not require HTTP success, but Retrofit leaves body null for non-2xx replies, so
            // in practice this matches a 2xx reply whose envelope has status -8.
            body != null && body.status == -8 -> {
                Log.e("ApiRepository", "Session expired (status -8), logging out user")
                // User data is cleared before the callback runs, so the listener sees a logged-out
                // state.
                credentialsManager.clearUserData()
                sessionCallback?.onSessionExpired()

                Result.failure(
                    SessionExpiredException("Your session has expired. Please login again.")
                )
            }
            else -> {
                // Covers a non-2xx reply (null body, so "Unknown error") and any status other than
                // 0 or -8; for example, status 3 with msg "bad code" gives Exception("bad code").
                val errorMsg = body?.msg ?: "Unknown error"
                Result.failure(Exception(errorMsg))
            }
        }
    }

    private fun <T> createDefaultResponse(): Result<T> {
        return try {
            Result.success(DefaultResponse(true) as T)
        } catch (e: ClassCastException) {
            Result.failure(Exception("Empty response data for an endpoint that requires data"))
        }
    }

    interface SessionCallback {
        fun onSessionExpired()
    }

    class SessionExpiredException(message: String) : Exception(message)
}
