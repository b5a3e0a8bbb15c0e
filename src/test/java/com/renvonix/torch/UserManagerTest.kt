/*
 * Tests UserManager.registerIfNeeded against stored credentials. nextStart builds a fresh
 * UserManager over the same storage, as a restarted app would, with an ApiService made by
 * apiServiceThatFails from the given failure function. The first test expects a stored user to
 * come back unchanged. The second expects a failed registration after logout to leave no user
 * stored.
 */
package com.renvonix.torch

import androidx.test.core.app.ApplicationProvider
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.UserCredentialsManager
import com.renvonix.torch.api.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest : WithAccountServer() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A UserManager as the next start builds it, over what is stored, with no server to reach. */
    private fun nextStart(failure: (String) -> Throwable): UserManager {
        val credentials = UserCredentialsManager(app)
        return UserManager(app, ApiRepository(apiServiceThatFails(failure), credentials), credentials)
    }

    @Test
    fun registerIfNeededReusesTheStoredUserWithoutACall() = runBlocking {
        val stored = storedUser(app)
        // The failure here is an AssertionError, so if a call reaches it, getOrThrow rethrows it
        // and the test fails.
        val userManager = nextStart { AssertionError("unexpected call $it") }
        assertEquals(stored, userManager.registerIfNeeded().getOrThrow())
    }

    @Test
    fun aFailedRegistrationStoresNothing() = runBlocking {
        storedUser(app)
        app.userManager.logout()
        // The offline message checked below shows that the failure came from the registration
        // attempt, not from elsewhere.
        val userManager = nextStart { IllegalStateException("offline") }
        assertEquals("offline", userManager.registerIfNeeded().exceptionOrNull()?.message)
        // A new UserCredentialsManager reads storage again, so this checks what the failed attempt
        // left persisted.
        assertNull(UserCredentialsManager(app).getUserInfo())
    }
}
