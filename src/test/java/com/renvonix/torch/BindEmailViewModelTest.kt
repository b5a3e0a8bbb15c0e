/*
 * Drives BindEmailViewModel through its intents and reads the results from state and the effects
 * flow. The first test uses a service proxy that fails any call, so its errors can only come from
 * local checks of the email and the code. The second test uses the app's UserManager against the
 * account server. It advances the main looper's clock through the countdown, then binds with the
 * code the server recorded for the address and expects three effects in order.
 */
package com.renvonix.torch

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.renvonix.torch.api.ApiRepository
import com.renvonix.torch.api.UserCredentialsManager
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.ui.me.BindEmailEffect
import com.renvonix.torch.ui.me.BindEmailIntent
import com.renvonix.torch.ui.me.BindEmailViewModel
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindEmailViewModelTest : WithAccountServer() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun checksRefuseABadEmailOrCodeWithoutACall() {
        val credentials = UserCredentialsManager(app)
        val failing = apiServiceThatFails { AssertionError("unexpected call $it") }
        val viewModel = BindEmailViewModel(UserManager(app, ApiRepository(failing, credentials), credentials))
        // An address with a leading space is refused as invalid.
        viewModel.processIntent(BindEmailIntent.UpdateEmail(" me@example.com"))
        viewModel.processIntent(BindEmailIntent.SendVerificationCode)
        assertEquals("Invalid email address", viewModel.state.value!!.errorMessage)
        viewModel.processIntent(BindEmailIntent.ClearError)
        assertNull(viewModel.state.value!!.errorMessage)
        viewModel.processIntent(BindEmailIntent.UpdateEmail("me@example.com"))
        // A code made only of blanks counts as missing.
        viewModel.processIntent(BindEmailIntent.UpdateCode("  "))
        viewModel.processIntent(BindEmailIntent.BindEmail)
        assertEquals("Verification code is required", viewModel.state.value!!.errorMessage)
    }

    @Test
    fun sendCodeCountsDownSixtySecondsAndBindConfirmsThenGoesBack() {
        waitUntil { app.userManager.getUserInfo() != null }
        val viewModel = BindEmailViewModel(app.userManager)
        val effects = mutableListOf<BindEmailEffect>()
        // Collection starts before the first intent, so the list receives the effects emitted
        // after that, in order.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        val email = "countdown@example.com"
        viewModel.processIntent(BindEmailIntent.UpdateEmail(email))
        viewModel.processIntent(BindEmailIntent.SendVerificationCode)
        waitUntil { viewModel.state.value!!.countdown == 60 }
        // Idling 59 seconds of looper time takes the counter from 60 to 1, one step per second;
        // one more second reaches 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(1, viewModel.state.value!!.countdown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, viewModel.state.value!!.countdown)

        // The server keeps the code it issued for each address, so the test can enter the real
        // one.
        viewModel.processIntent(BindEmailIntent.UpdateCode(TestServer.server.lastCodeFor(email)!!))
        viewModel.processIntent(BindEmailIntent.BindEmail)
        waitUntil { effects.size == 3 }
        assertEquals(
            listOf(
                BindEmailEffect.ShowToast(R.string.verification_code_sent),
                BindEmailEffect.ShowToast(R.string.email_bound_successfully),
                BindEmailEffect.NavigateBack
            ),
            effects
        )
        // After binding, the stored user's username is the bound email.
        assertEquals(email, app.userManager.getUserInfo()!!.username)
    }
}
