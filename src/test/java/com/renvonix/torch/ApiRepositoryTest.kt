/*
 * Checks how ApiRepository.handleApiResponse turns a Retrofit response into a Result, and how it
 * handles an expired session. Each test gets its repository from repository(), which waits for the
 * registered user and attaches a service proxy that fails any real call. It also counts
 * onSessionExpired calls in expiredCalls. Status 0 gives the data. Other statuses and HTTP errors
 * give a failure with the server's message. Status -8 clears the stored user before the listener
 * runs.
 */
package com.renvonix.torch

import androidx.test.core.app.ApplicationProvider
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.ApiResponse
import com.renvonix.torch.api.UserCredentialsManager
import com.renvonix.torch.api.model.DefaultResponse
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest : WithAccountServer() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var expiredCalls = 0

    /** A repository over the user that the app registered at start; it sends no request. */
    private fun repository(): Pair<ApiRepository, UserCredentialsManager> {
        // Called only for its wait: without it, the credentials manager below could be built
        // before start-up registration has stored a user.
        storedUser(app)
        val credentials = UserCredentialsManager(app)
        val repository = ApiRepository(apiServiceThatFails { AssertionError("unexpected call $it") }, credentials)
        repository.setSessionCallback(object : ApiRepository.SessionCallback {
            override fun onSessionExpired() {
                // The user is already gone when the listener hears of it.
                assertNull(credentials.getUserInfo())
                expiredCalls++
            }
        })
        return repository to credentials
    }

    /**
     * Response.success always gives HTTP 200, so only the ApiResponse status decides between
     * success and failure.
     */
    private fun <T> reply(status: Int, msg: String?, data: T) = Response.success(ApiResponse(status, msg, data))

    @Test
    fun statusZeroGivesTheDataOrADefaultResponse() {
        val (repository, _) = repository()
        assertEquals(listOf("a"), repository.handleApiResponse(reply(0, "success", listOf("a"))).getOrThrow())
        assertEquals(DefaultResponse(true), repository.handleApiResponse(reply<DefaultResponse?>(0, "success", null)).getOrThrow())
    }

    @Test
    fun otherStatusesFailWithTheServersMessageAndKeepTheUser() {
        val (repository, credentials) = repository()
        assertEquals("invalid code", repository.handleApiResponse(reply(-1, "invalid code", null)).exceptionOrNull()?.message)
        assertEquals("Unknown error", repository.handleApiResponse(reply(-1, null, null)).exceptionOrNull()?.message)
        // A 500 error with no parsable body also gives "Unknown error", and none of these failures
        // clears the user or calls the listener.
        val httpError = Response.error<ApiResponse<String>>(500, ResponseBody.create(null, "boom"))
        assertEquals("Unknown error", repository.handleApiResponse(httpError).exceptionOrNull()?.message)
        assertNotNull(credentials.getUserInfo())
        assertEquals(0, expiredCalls)
    }

    @Test
    fun statusMinusEightClearsTheUserThenCallsTheListener() {
        val (repository, credentials) = repository()
        val result = repository.handleApiResponse(reply(-8, "session expired", null))
        assertTrue(result.exceptionOrNull() is ApiRepository.SessionExpiredException)
        assertEquals(1, expiredCalls)
        // A new manager over the same context also finds no user, not just the instance the
        // repository holds.
        assertNull(UserCredentialsManager(app).getUserInfo())
        assertNull(credentials.getUserInfo())
    }

    @Test
    fun callsWithoutAStoredUserFailBeforeAnyRequest() = runBlocking {
        val (repository, credentials) = repository()
        // Clearing after construction empties the repository's own credentials, so getUserInfo and
        // bindEmail must fail before they reach the throwing service.
        credentials.clearUserData()
        assertEquals("User not authenticated", repository.getUserInfo().exceptionOrNull()?.message)
        assertTrue(repository.bindEmail("a@example.com", "1", "123456").isFailure)
    }
}
