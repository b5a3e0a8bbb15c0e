/*
 * Tests the periodic profile updater end to end. A local HttpServer serves a config at
 * /config.json, profiles point their remoteURL at it, and reconfigureUpdater schedules or cancels
 * the unique work named UpdateProfile. The tests then read the state from WorkManager, read the
 * interval from the work's WorkSpec row, or poll ProfileManager until the worker has written the
 * profile. remoteConfig is read on every request, so a test changes what is served by assigning it
 * before the worker runs.
 */
package com.renvonix.torch

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.renvonix.torch.bg.UpdateProfileWork
import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.TypedProfile
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateProfileWorkTest : WithAccountServer() {
    // What the remote URL serves: a valid config unless a test changes it.
    private var remoteConfig = """{"outbounds":[{"type":"trojan","server":"gw.example.org","server_port":443}]}"""

    /**
     * Port 0 binds a free port for each test instance; the server starts as the instance is built,
     * and stopRemote shuts it down after each test.
     */
    private val remote = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/config.json") { exchange ->
            val body = remoteConfig.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopRemote() {
        remote.stop(0)
    }

    /**
     * Every profile gets the same remote URL and the next userOrder; only type, interval and
     * autoUpdate differ between profiles.
     */
    private fun createProfile(type: TypedProfile.Type, interval: Int, autoUpdate: Boolean = true) =
        ProfileManager.create(Profile(userOrder = ProfileManager.nextOrder(), name = "remote", typed = TypedProfile().also {
            it.type = type
            it.remoteURL = "http://localhost:${remote.address.port}/config.json"
            it.autoUpdate = autoUpdate
            it.autoUpdateInterval = interval
        }))

    private fun reconfigure() = runBlocking { UpdateProfileWork.reconfigureUpdater() }

    /**
     * single() fails if the unique work name holds no entry or more than one.
     */
    private fun work(): WorkInfo =
        WorkManager.getInstance(Application.application).getWorkInfosForUniqueWork("UpdateProfile").get().single()

    // Room refuses the main thread.
    private fun intervalMinutes(): Long = runBlocking(Dispatchers.IO) {
        val workSpecDao = WorkManagerImpl.getInstance(Application.application).workDatabase.workSpecDao()
        // intervalDuration is stored in milliseconds, so a 20-minute period reads 1,200,000 and
        // converts back to 20.
        TimeUnit.MILLISECONDS.toMinutes(workSpecDao.getWorkSpec(work().id.toString())!!.intervalDuration)
    }

    @Test
    fun autoUpdateProfileIsRefreshedByTheWorker() {
        val profile = createProfile(TypedProfile.Type.Remote, 60)
        val started = System.currentTimeMillis()
        reconfigure()
        // A lastUpdated at or after the start time shows that the worker ran; started is taken
        // before reconfigure so that a run right after it still counts.
        waitUntil { ProfileManager.list().single().typed.lastUpdated.time >= started }
        val stored = ProfileManager.list().single()
        assertEquals(profile.id, stored.id)
        assertEquals(remoteConfig, File(stored.typed.path).readText())
    }

    @Test
    fun scheduledAtTheShortestIntervalOnlyWhileAutoUpdateIsOn() {
        // Only slow (90) and fast (20) are remote with auto update on. The local profile (16) and
        // the disabled one (10) must not count, so the expected interval is 20.
        createProfile(TypedProfile.Type.Local, 16)
        createProfile(TypedProfile.Type.Remote, 10, autoUpdate = false)
        val slow = createProfile(TypedProfile.Type.Remote, 90)
        val fast = createProfile(TypedProfile.Type.Remote, 20)
        reconfigure()
        assertEquals(20, intervalMinutes())

        // Once both auto-updating profiles are deleted, only the local and the disabled profile
        // remain, so reconfiguring must cancel the work rather than keep it scheduled.
        ProfileManager.delete(listOf(slow, fast))
        reconfigure()
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    @Test
    fun invalidRemoteConfigIsNotStoredAndRetried() {
        // An empty outbound list is served, so the worker fetches a config that the assertions
        // below require it not to store.
        remoteConfig = """{"outbounds":[]}"""
        createProfile(TypedProfile.Type.Remote, 60)
        reconfigure()
        // A run counts its attempt while it runs; back in ENQUEUED with the count kept, it asked for a retry.
        waitUntil { work().let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } }
        val stored = ProfileManager.list().single()
        // A rejected config leaves the profile as it was created, with no file path and
        // lastUpdated at time 0.
        assertEquals("", stored.typed.path)
        assertEquals(0L, stored.typed.lastUpdated.time)
    }
}
