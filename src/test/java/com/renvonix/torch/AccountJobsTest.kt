/*
 * Robolectric tests that drive MainActivity through the account flows: first-start registration,
 * the drawer's user header and items, logging out and in again, session expiry, the me screen,
 * email binding and direct API calls. Each test starts from the user registered at startup and
 * acts through Compose nodes, view ids and the back dispatcher. It polls with waitUntil for
 * anything that depends on a server reply. Navigation is checked through the NavController of
 * nav_host_fragment_activity_my.
 */
package com.renvonix.torch

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.renvonix.torch.api.UserCredentialsManager
import com.renvonix.torch.api.model.UserInfo
import com.renvonix.torch.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs run as a user runs them: MainActivity under Robolectric, talking over HTTP to
 * the account stand-in on localhost.
 */
@RunWith(RobolectricTestRunner::class)
// A phone tall enough for the whole drawer list: its lazy column composes only the rows that show.
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountJobsTest : WithAccountServer() {
    /**
     * The annotation targets the getter because JUnit looks for rules on public getters or fields,
     * not on Kotlin properties.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Getters, so each use reads the activity and controller the rule currently holds.
     */
    private val activity get() = compose.activity
    private val nav get() = activity.findNavController(R.id.nav_host_fragment_activity_my)

    /**
     * The type is inferred at each call, so a wrong T fails only when the result is used as that
     * type.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Waits for the registration that Application.onCreate starts. */
    private fun registeredUser(): UserInfo {
        // Polls until registration has stored a user, so the non-null assertion below holds.
        waitUntil { activity.userManager.getUserInfo() != null }
        return activity.userManager.getUserInfo()!!
    }

    /**
     * Runs on the UI thread because the back dispatcher and navigation must be driven from there.
     */
    private fun pressBack() = compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

    /**
     * Opens the drawer through its content description and then taps the item with the given text.
     */
    private fun openDrawerItem(title: String) {
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText(title).performClick()
        // Lets navigation settle so callers can read the current destination straight away.
        compose.waitForIdle()
    }

    @Test
    fun firstStartRegistersAndStoresTheUserForTheNextStart() {
        val user = storedUser(activity)
        // A fresh registration has a username starting with "user", a non-empty token and VIP time
        // left.
        assertTrue(user.username.startsWith("user") && user.token.isNotEmpty() && user.vipTimeLeft > 0)
        assertEquals(user, activity.userManager.getUserInfo())
        // What the next start reads before it decides whether to register.
        assertEquals(user, UserCredentialsManager(activity.applicationContext).getUserInfo())
    }

    @Test
    fun drawerShowsTheUserAndItsItemsOpenMeAndLogout() {
        val user = registeredUser()
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("VIP member").assertExists()
        // The drawer label changes with no reopen, so the drawer follows user info updates as they
        // happen.
        activity.userManager.updateUserInfo(user.copy(vipTimeLeft = 0))
        compose.onNodeWithText("Not a VIP member").assertExists()
        compose.onNodeWithText(user.username).performClick()
        compose.waitForIdle()
        assertEquals(R.id.navigation_me, nav.currentDestination?.id)
        pressBack()
        pressBack()
        for (title in listOf("用户信息", "我的订单", "设置", "帮助与反馈", "关于我们")) {
            openDrawerItem(title)
            // The title is the failure message, so a failing item is named in the report.
            assertEquals(title, R.id.me, nav.currentDestination?.id)
            pressBack()
        }
        // Logging out must land on the login screen and clear the logged-in state.
        openDrawerItem("退出登录")
        assertEquals(R.id.loginfragment, nav.currentDestination?.id)
        assertFalse(activity.userManager.isLoggedIn())
    }

    @Test
    fun loginAgainRegistersANewUserAndReturnsHome() {
        val old = registeredUser()
        openDrawerItem("退出登录")
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, activity.getString(R.string.login), View.FIND_VIEWS_WITH_TEXT)
        // single() also checks that exactly one Button carries the login text.
        found.filterIsInstance<Button>().single().performClick()
        waitUntil { nav.currentDestination?.id == R.id.torch_navigation_home }
        val user = activity.userManager.getUserInfo()!!
        // Logging in again after logout registers a new user rather than restoring the old one.
        assertNotEquals(old.username, user.username)
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText(user.username).assertExists()
    }

    @Test
    fun expiredSessionClearsTheUserAndOpensLogin() {
        val user = registeredUser()
        // A token the server does not know triggers the expired-session path on the next request:
        // user cleared, login opened, session_expired toast.
        activity.userManager.updateUserInfo(user.copy(token = "unknown"))
        openDrawerItem("用户信息")
        waitUntil { nav.currentDestination?.id == R.id.loginfragment }
        assertNull(activity.userManager.getUserInfo())
        assertEquals(activity.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun meShowsTheServersUser() {
        val user = registeredUser()
        // A stale local copy: the screen must show what the server says.
        activity.userManager.updateUserInfo(user.copy(vipEndTimeStr = "", vipTimeLeft = 0))
        openDrawerItem("用户信息")
        // The stale copy has vipTimeLeft 0, so a visible badge marks that the server's user is now
        // shown.
        waitUntil { view<View>(R.id.vipBadge).visibility == View.VISIBLE }
        assertEquals(user.username, text(R.id.userId))
        assertEquals("Not Bound", text(R.id.emailStatus))
        assertTrue(text(R.id.vipTimeLeft).endsWith("remaining"))
        assertEquals("Expires: ${user.vipEndTimeStr}", text(R.id.vipExpiryDate))
    }

    @Test
    fun bindEmailWithTheCodeFromTheLog() {
        registeredUser()
        openDrawerItem("用户信息")
        view<View>(R.id.bindEmailCard).performClick()
        waitUntil { nav.currentDestination?.id == R.id.navigation_bind_email }
        val email = "someone@example.com"
        view<TextInputEditText>(R.id.emailInput).setText("someone@")
        view<Button>(R.id.sendCodeButton).performClick()
        // A malformed address is rejected before any code is sent, and the message appears in
        // errorText.
        assertEquals("Invalid email address", text(R.id.errorText))
        view<TextInputEditText>(R.id.emailInput).setText(email)
        view<Button>(R.id.bindButton).performClick()
        assertEquals("Verification code is required", text(R.id.errorText))
        view<Button>(R.id.sendCodeButton).performClick()
        // The button is disabled while the countdown is positive, so this waits for the send to be
        // accepted; at 60 the label reads "Resend in 60 s".
        waitUntil { !view<Button>(R.id.sendCodeButton).isEnabled }
        assertEquals("Resend in 60 s", text(R.id.sendCodeButton))
        view<TextInputEditText>(R.id.codeInput).setText("wrong")
        view<Button>(R.id.bindButton).performClick()
        // A wrong code leaves the screen on bind email with the server's error text.
        waitUntil { text(R.id.errorText) == "invalid code" }
        assertEquals(R.id.navigation_bind_email, nav.currentDestination?.id)
        // Uses the code last issued for this address as the test server reports it.
        view<TextInputEditText>(R.id.codeInput).setText(TestServer.server.lastCodeFor(email))
        view<Button>(R.id.bindButton).performClick()
        waitUntil { nav.currentDestination?.id == R.id.me && text(R.id.emailStatus) == "Bound: $email" }
        assertEquals(activity.getString(R.string.email_bound_successfully), ShadowToast.getTextOfLatestToast())
        // After binding, the stored username is the bound email address.
        assertEquals(email, activity.userManager.getUserInfo()!!.username)
    }

    @Test
    fun apiCallsWithoutAScreenReachTheServer() = runBlocking {
        val user = registeredUser()
        val api = activity.apiRepository
        assertEquals(user.username, api.signIn().getOrThrow().username)
        assertEquals(listOf("Monthly VIP", "Yearly VIP"), api.listProducts().getOrThrow().map { it.name })
        assertEquals(listOf("Tokyo", "Singapore", "Seattle"), api.getLocations().getOrThrow().locations.map { it.name })
        // The gateway passed in comes back first in defaultGatewayList, followed by the server's
        // other gateway.
        val trojan = api.setConnectionStatus("jp", "192.0.2.10", "1", state = "connected").getOrThrow()
        assertEquals(listOf("192.0.2.10", "198.51.100.40"), trojan.defaultGatewayList.map { it.ip })
        activity.userManager.updateUserInfo(user.copy(vipTimeLeft = 0))
        // signIn refreshes the user from the server, which restores the VIP time zeroed locally
        // just above.
        activity.userManager.signIn()
        assertTrue(activity.userManager.getCurrentUser()!!.vipTimeLeft > 0)
        activity.userManager.logout()
        assertFalse(activity.userManager.isLoggedIn())
        // After logout the repository's sign-in fails, since it no longer has stored credentials
        // to send.
        assertTrue(api.signIn().isFailure)
    }
}
