/*
 * Fetches or creates the current user on the server and keeps a local copy in the credentials
 * manager. Registration, email binding, sign-in and forced server refresh each call the repository
 * and, on success, write the returned user into that manager. The manager also supplies userFlow
 * and answers every local read. Logout and the local getters never touch the network. The
 * IO-wrapped suspend calls return a Result, while the email methods throw on failure.
 */
package com.renvonix.torch.api

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.renvonix.torch.api.model.UserInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class UserManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiRepository: ApiRepository,
    private val credentialsManager: UserCredentialsManager
) {
    private val TAG = "UserManager"

    /**
     * This is the credentials manager's own flow, passed through without mapping.
     */
    val userFlow: Flow<UserInfo?> = credentialsManager.userFlow

    init {
        Log.e(TAG, "UserManager initialized")
    }

    companion object {
        private const val CHANNEL = "android"
        private const val APP_VERSION = "1"
    }

    /**
     * Returns the cached user with no network call when one exists. Otherwise it registers this
     * device, sending ANDROID_ID as both deviceId and androidId, and caches the user only on
     * success. Both a returned failure and a thrown exception come back as Result.failure, never
     * as an exception.
     */
    suspend fun registerIfNeeded(): Result<UserInfo> {
        return withContext(Dispatchers.IO) {
            Log.e(TAG, "Starting registration check")
            
            // Return existing user info if already registered
            getUserInfo()?.let { 
                Log.e(TAG, "User already registered: ${it.username}")
                // The labeled return exits the withContext block with the cached user, so
                // registration is skipped entirely.
                return@withContext Result.success(it) 
            }

            Log.e(TAG, "No existing user found, registering new user")

            val androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            
            // Example: manufacturer "Google" with model "Pixel 7" gives "Google Pixel 7".
            val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"

            try {
                // 使用挂起函数调用 API
                val result = apiRepository.register(
                    platform = "Android",
                    channel = CHANNEL,
                    deviceId = androidId,
                    deviceName = deviceModel,
                    imsi = null,
                    androidId = androidId,
                )
                
                if (result.isSuccess) {
                    val userInfo = result.getOrThrow()
                    Log.e(TAG, "Registration successful: ${userInfo.username}")
                    updateUserInfo(userInfo)
                }
                
                // This is non-null only on failure, so the success log above and this failure log
                // never both run.
                result.exceptionOrNull()?.let {
                    Log.e(TAG, "Registration failed", it)
                }
                
                result
            } catch (e: Exception) {
                Log.e(TAG, "Exception during registration", e)
                Result.failure(e)
            }
        }
    }

    fun getUserInfo(): UserInfo? {
        Log.e(TAG, "Getting user info: ${credentialsManager.getUserInfo()?.username}")
        return credentialsManager.getUserInfo()
    }

    fun updateUserInfo(userInfo: UserInfo?) {
        Log.e(TAG, "Updating user info: ${userInfo?.username}")
        credentialsManager.updateUserInfo(userInfo)
    }

    /**
     * Gives the same result as getUserInfo. The credentials manager is read once for this log and
     * again inside getUserInfo.
     */
    fun getCurrentUser(): UserInfo? {
        Log.e(TAG, "Getting current user: ${credentialsManager.getUserInfo()?.username}")
        return getUserInfo()
    }

    /**
     * Logged in here means only that a user is cached locally; the server is not checked.
     */
    fun isLoggedIn(): Boolean {
        val loggedIn = credentialsManager.getUserInfo() != null
        Log.e(TAG, "Checking if logged in: $loggedIn")
        return loggedIn
    }

    fun clearUserData() {
        Log.e(TAG, "Clearing user data")
        credentialsManager.clearUserData()
    }

    /**
     * A repository failure is thrown to the caller, and nothing is cached on success.
     */
    suspend fun sendEmailCode(email: String) {
        Log.e(TAG, "Sending email code to: $email")
        apiRepository.sendEmailCode(
            email = email,
            version = APP_VERSION
        ).getOrThrow()
    }

    /**
     * The stored user is replaced only on success; a failure is thrown to the caller.
     */
    suspend fun bindEmail(email: String, code: String) {
        Log.e(TAG, "Binding email: $email")
        apiRepository.bindEmail(
            email = email,
            version = APP_VERSION,
            code = code
        ).onSuccess { 
            updateUserInfo(it) 
        }.getOrThrow()
    }

    /**
     * A failed sign-in leaves the stored user unchanged and is not reported to the caller.
     */
    suspend fun signIn() {
        Log.e(TAG, "Signing in user")
        apiRepository.signIn().onSuccess { 
            updateUserInfo(it) 
        }
    }

    /**
     * Clears only local data; no server call is made.
     */
    fun logout() {
        Log.e(TAG, "Logging out user")
        clearUserData()
    }

    /**
     * Unlike registerIfNeeded, this always calls the server, even when a user is cached. It
     * overwrites the cache only on success, so a failed fetch leaves the cached user unchanged.
     */
    suspend fun fetchUserInfoFromServer(): Result<UserInfo> {
        return withContext(Dispatchers.IO) {
            try {
                Log.e(TAG, "强制从服务器拉取用户信息")
                val result = apiRepository.getUserInfo()
                
                if (result.isSuccess) {
                    val userInfo = result.getOrThrow()
                    Log.e(TAG, "服务器拉取成功，更新本地缓存: ${userInfo.username}")
                    updateUserInfo(userInfo)
                }
                
                result.exceptionOrNull()?.let {
                    Log.e(TAG, "服务器拉取失败", it)
                }
                
                result
            } catch (e: Exception) {
                Log.e(TAG, "拉取用户信息异常", e)
                Result.failure(e)
            }
        }
    }
}
