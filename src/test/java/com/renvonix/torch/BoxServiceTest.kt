/*
 * Runs BoxService under Robolectric, with a profile whose JSON config is written to the app's
 * files directory and selected in Settings. The first test collects BoxService.status in an
 * unconfined scope so every transition is recorded. It checks that a second start or stop changes
 * nothing and that the core's command client is reachable only while running. The second test
 * shows that start falls back to Stopped with no selected profile or with an invalid config.
 */
package com.renvonix.torch

import com.renvonix.torch.bg.BoxService
import com.renvonix.torch.constant.Status
import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.Settings
import com.renvonix.torch.database.TypedProfile
import io.nekohasekai.libbox.Libbox
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoxServiceTest : WithAccountServer() {
    private fun selectLocalProfile(config: String) {
        val file = File(Application.application.filesDir, "test.json").apply { writeText(config) }
        // ProfileManager.create returns the stored profile with its new id, and that id becomes
        // the selected profile.
        Settings.selectedProfile = ProfileManager.create(Profile(name = "test", typed = TypedProfile().apply { path = file.path })).id
    }

    private fun start() {
        // Delivers the start command with flags 0 and start id 1, as the system would after
        // startService.
        Robolectric.buildService(BoxService::class.java).create().startCommand(0, 1)
    }

    @After
    fun stopService() {
        BoxService.stop()
    }

    @Test
    fun startRunsSelectedProfileWithPerAppListAndStopGoesBackThroughStopping() {
        val seen = mutableListOf<Status>()
        // Dispatchers.Unconfined runs collect on this thread until it suspends, so the initial
        // Stopped is recorded before anything starts.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { BoxService.status.collect { seen += it } }
        selectLocalProfile(
            """{"inbounds":[{"type":"tun","platform":{"http_proxy":{"enabled":true}}}],
               "outbounds":[{"type":"trojan","server":"192.0.2.1","server_port":443}]}"""
        )
        Settings.perAppProxyEnabled = true
        // One listed package is not installed, and starting still succeeds with it in the list.
        Settings.perAppProxyList = setOf(Application.application.packageName, "com.example.removed")
        Settings.systemProxyEnabled = false

        start()
        start() // ignored while running
        // The stored system proxy choice is applied to the running core.
        assertFalse(Libbox.newStandaloneCommandClient().systemProxyStatus.enabled)
        BoxService.stop()
        BoxService.stop() // no-op once stopped
        collector.cancel()

        assertEquals(listOf(Status.Stopped, Status.Starting, Status.Started, Status.Stopping, Status.Stopped), seen)
        assertThrows(Exception::class.java) { Libbox.newStandaloneCommandClient() }
    }

    @Test
    fun startFallsBackToStoppedWithoutProfileOrWithInvalidConfig() {
        start()
        assertEquals(Status.Stopped, BoxService.status.value)

        selectLocalProfile("""{"outbounds":[{"type":"trojan","server":"192.0.2.1","server_port":0}]}""")
        start()
        assertEquals(Status.Stopped, BoxService.status.value)
        assertThrows(Exception::class.java) { Libbox.newStandaloneCommandClient() }
    }
}
