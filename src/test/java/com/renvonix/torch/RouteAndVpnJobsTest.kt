/*
 * Runs MainActivity under a Compose rule with the account server and drives both homes. The
 * Compose torch home is driven by its text nodes, and the view-based legacy home through
 * HomeViewModel and its fab. The helpers do what the system would: signedIn waits for start-up
 * registration, and openLegacyHome navigates with the nav controller. allowVpnAndDeliverService
 * answers the consent activity with RESULT_OK and starts BoxService from the intent the app sent.
 * Tests then read BoxService.status, Settings and the stored profile, and @After stops the service
 * so each test starts from Stopped.
 */
package com.renvonix.torch

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvonix.torch.bg.BoxService
import com.renvonix.torch.constant.Status
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.Settings
import com.renvonix.torch.ui.MainActivity
import com.renvonix.torch.ui.home.HomeIntent
import com.renvonix.torch.ui.home.HomeViewModel
import com.renvonix.torch.ui.torchhome.HomeScreenViewModel
import io.nekohasekai.libbox.Libbox
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService

/**
 * Routes, the VPN and the system proxy as a user runs them: MainActivity with the account stand-in,
 * clicks on both homes, and the system's part (VPN consent, delivering the started service) done as
 * the host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RouteAndVpnJobsTest : WithAccountServer() {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * These getters look up views and the nav controller on every use, so they always reflect the
     * current screen.
     */
    private val activity get() = compose.activity
    private val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_my) as NavHostFragment)
            .navController
    private val fab get() = activity.findViewById<View>(R.id.fab)
    private val statusText get() = activity.findViewById<TextView>(R.id.connectionStatusText).text.toString()
    private val routeButtonText get() = activity.findViewById<Button>(R.id.selectRouteButton).text.toString()

    private fun text(id: Int) = activity.getString(id)

    private fun signedIn() {
        waitUntil { activity.userManager.getUserInfo() != null }
        compose.waitForIdle()
    }

    private fun openLegacyHome(): HomeViewModel {
        // Navigation has to run on the UI thread; this action leads from the torch home to the
        // legacy home.
        compose.runOnUiThread { navController.navigate(R.id.action_torch_navigation_home_to_navigation_home) }
        compose.waitForIdle()
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    /** The user allows the VPN in the system dialog; the host then delivers the started service. */
    private fun allowVpnAndDeliverService() {
        // The next started activity is taken to be the consent dialog and is answered with
        // RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, null)
        // Robolectric only records started services, so the test builds BoxService from the
        // recorded intent and runs its start command.
        Robolectric.buildService(BoxService::class.java, shadowOf(activity.application).nextStartedService)
            .create().startCommand(0, 1)
        compose.waitForIdle()
    }

    private fun startFromLegacyHome(): HomeViewModel {
        val viewModel = openLegacyHome()
        // Without a preselected route, the fab would open route selection instead of starting, so
        // the test waits for one.
        waitUntil { viewModel.state.value?.selectedRoute != null }
        compose.runOnUiThread { fab.performClick() }
        waitUntil { viewModel.state.value?.selectedProfileName != null }
        allowVpnAndDeliverService()
        return viewModel
    }

    @After
    fun stopService() {
        BoxService.stop()
    }

    @Test
    fun torchHomeShowsUserAndStatusAndStartDoesNothingWithoutRoute() {
        signedIn()
        compose.onNodeWithText(activity.userManager.getUserInfo()!!.vipEndTimeStr).assertExists()
        compose.onNodeWithText(text(R.string.vpn_stopping)).assertExists()
        compose.onNodeWithText(text(R.string.title_route_selection)).assertExists()

        compose.onNodeWithText(text(R.string.open_accelerator)).performClick()
        compose.waitForIdle()

        // With no route chosen, the start button neither asks for VPN consent nor starts the
        // service.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(shadowOf(activity.application).nextStartedService)
        assertEquals(Status.Stopped, BoxService.status.value)
    }

    @Test
    fun chosenRouteShowsOnBothHomesAndStartsAndStopsFromTorchHome() {
        signedIn()
        compose.onNodeWithText(text(R.string.title_route_selection)).performClick()
        // The route list, loaded from the account server, has three entries once it is filled.
        waitUntil { activity.findViewById<RecyclerView>(R.id.routesList)?.childCount == 3 }
        val rows = activity.findViewById<RecyclerView>(R.id.routesList).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        val names = rows.map { it.findViewById<TextView>(R.id.routeName).text.toString() }
        assertEquals(listOf("Tokyo", "Singapore", "Seattle"), names)

        // Choosing a route writes one profile, selects it, and returns to the legacy home, where
        // the button shows the name and the country.
        rows[1].performClick()
        waitUntil { routeButtonText == "Singapore (Singapore)" }
        assertEquals(R.id.navigation_home, navController.currentDestination?.id)
        val profile = ProfileManager.list().single()
        assertEquals(profile.id, Settings.selectedProfile)
        val config = File(profile.typed.path).readText()
        // The written config must contain the route's address, port 443, the server name and the
        // user's token.
        listOf("\"198.51.100.20\"", "\"server_port\": 443", "\"sg1.example.com\"", activity.userManager.getUserInfo()!!.token)
            .forEach { assertTrue(it, config.contains(it)) }

        // Back returns to the torch home, which must show the same route name.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("Singapore (Singapore)").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(text(R.string.open_accelerator)).performClick()
        allowVpnAndDeliverService()
        assertEquals(Status.Started, BoxService.status.value)
        compose.onNodeWithText(text(R.string.vpn_starting)).assertExists()

        compose.onNodeWithText(text(R.string.stop_accelerator)).performClick()
        compose.waitForIdle()
        assertEquals(Status.Stopped, BoxService.status.value)
        compose.onNodeWithText(text(R.string.open_accelerator)).assertExists()

        // The next start's torch home still has the chosen route.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nextHome = next.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_my)!!
            .childFragmentManager.fragments.single()
        val nextViewModel = ViewModelProvider(nextHome)[HomeScreenViewModel::class.java]
        // Half a second for the new home's start-up work on IO.
        repeat(25) { waitUntil { true }; Thread.sleep(20) }
        assertEquals(profile.id, ProfileManager.list().single().id)
        waitUntil { nextViewModel.selectedRouteName.value == "Singapore (Singapore)" }
    }

    @Test
    fun legacyHomeFabOpensRouteSelectionWithoutRoute() {
        signedIn()
        // Signed out, the legacy home gets no routes to preselect.
        activity.userManager.logout()
        val viewModel = openLegacyHome()
        // The error state shows that loading has finished, so the fab is pressed with no route.
        waitUntil { viewModel.state.value?.error != null }

        compose.runOnUiThread { fab.performClick() }
        compose.waitForIdle()

        assertEquals(R.id.navigation_route_selection, navController.currentDestination?.id)
        assertNull(shadowOf(activity.application).nextStartedService)
    }

    @Test
    fun legacyHomePreselectsFirstRouteAndFollowsStatus() {
        signedIn()
        startFromLegacyHome()
        // The first route, Tokyo, is preselected, with its country in parentheses.
        assertEquals("Tokyo (Japan)", routeButtonText)
        assertEquals(text(R.string.connected), statusText)

        // A second tap while running stops the service and leaves the fab visible.
        compose.runOnUiThread { fab.performClick() }
        compose.waitForIdle()
        assertEquals(Status.Stopped, BoxService.status.value)
        assertEquals(text(R.string.not_connected), statusText)
        assertTrue(fab.isShown)

        compose.runOnUiThread { activity.findViewById<View>(R.id.selectRouteButton).performClick() }
        compose.waitForIdle()
        assertEquals(R.id.navigation_route_selection, navController.currentDestination?.id)
    }

    @Test
    fun legacyHomeStartsTheFirstRouteOnceItsProfileIsWritten() {
        signedIn()
        // The VPN was allowed before, so no consent dialog comes between the tap and the start.
        ShadowVpnService.setPrepareResult(null)
        val viewModel = openLegacyHome()
        waitUntil { viewModel.state.value?.selectedRoute != null }
        compose.runOnUiThread { fab.performClick() }
        // The host runs the service as soon as it is started.
        waitUntil { shadowOf(activity.application).peekNextStartedService() != null }
        Robolectric.buildService(BoxService::class.java, shadowOf(activity.application).nextStartedService)
            .create().startCommand(0, 1)
        assertEquals(Status.Started, BoxService.status.value)
        // The profile written for the first route is named after it and is the selected one.
        assertEquals("Tokyo (Japan)", ProfileManager.list().single { it.id == Settings.selectedProfile }.name)
    }

    @Test
    fun systemProxyIsReadAndToggledWhileRunning() {
        signedIn()
        val viewModel = startFromLegacyHome()
        assertEquals(Status.Started, BoxService.status.value)

        // The system proxy status is read from the running core, so it becomes available only
        // after the start.
        viewModel.processIntent(HomeIntent.CheckSystemProxyStatus)
        waitUntil { viewModel.state.value!!.systemProxyAvailable }
        assertTrue(viewModel.state.value!!.systemProxyEnabled)

        viewModel.processIntent(HomeIntent.ToggleSystemProxy(false))
        waitUntil { !viewModel.state.value!!.systemProxyEnabled }
        // Turning it off both stores the choice and applies it to the running core, as the command
        // client shows.
        assertFalse(Settings.systemProxyEnabled)
        assertFalse(Libbox.newStandaloneCommandClient().systemProxyStatus.enabled)
    }
}
