/*
 * Keeps Remote profiles that have auto-update on refreshed through one unique periodic WorkManager
 * job. reconfigureUpdater schedules or cancels that job from the current profile list. On each
 * run, doWork fetches every such profile's remoteURL, checks the config with libbox, writes it to
 * a file and stores the file path back in the profile through ProfileManager. A profile that fails
 * does not stop the others, but it makes the run ask for a retry.
 */
package com.renvonix.torch.bg

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await
import com.renvonix.torch.Application
import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.TypedProfile
import io.nekohasekai.libbox.Libbox
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the config of every Remote profile that has auto-update on. Built by the application's
 * worker factory through this plain constructor.
 */
class UpdateProfileWork(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        private const val TAG = "UpdateProfileWork"
        private const val WORK_NAME = "UpdateProfile"
        private const val CONFIG_FOLDER = "configs"

        // WorkManager runs periodic work at most this often.
        private const val MIN_INTERVAL_MINUTES = 15L

        /**
         * Schedules the work at the shortest interval among the auto-update profiles, or cancels
         * it when there are none.
         */
        suspend fun reconfigureUpdater() {
            val autoUpdateProfiles = listAutoUpdateProfiles()
            val workManager = WorkManager.getInstance(Application.application)
            if (autoUpdateProfiles.isEmpty()) {
                workManager.cancelUniqueWork(WORK_NAME).await()
                return
            }
            // For example, intervals of 60 and 5 minutes give a minimum of 5, which is raised to
            // 15.
            val interval = autoUpdateProfiles.minOf { it.typed.autoUpdateInterval }.toLong()
                .coerceAtLeast(MIN_INTERVAL_MINUTES)
            val request = PeriodicWorkRequestBuilder<UpdateProfileWork>(interval, TimeUnit.MINUTES).build()
            // UPDATE keeps the schedule running and applies a changed interval.
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request).await()
        }

        private fun listAutoUpdateProfiles(): List<Profile> {
            return ProfileManager.list().filter {
                it.typed.type == TypedProfile.Type.Remote && it.typed.autoUpdate
            }
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        var failed = false
        for (profile in listAutoUpdateProfiles()) {
            try {
                updateProfile(profile)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update profile ${profile.name}: ${e.message}", e)
                failed = true
            }
        }
        // A retry runs the whole job again after WorkManager's backoff, so the profiles that
        // succeeded are fetched again as well.
        if (failed) Result.retry() else Result.success()
    }

    /**
     * A config that fails Libbox.checkConfig is not stored, and the profile stays as it was.
     */
    private fun updateProfile(profile: Profile) {
        val typed = profile.typed
        val content = fetch(typed.remoteURL)
        Libbox.checkConfig(content)
        // An existing config file is overwritten in place; otherwise a new file in
        // filesDir/configs is named after the profile's userOrder, for example 3.json.
        val configFile = File(typed.path).takeIf { it.isFile }
            ?: File(File(applicationContext.filesDir, CONFIG_FOLDER).apply { mkdirs() }, "${profile.userOrder}.json")
        configFile.writeText(content)
        // From then on BoxService reads this file instead of parsing path as gateway JSON.
        typed.path = configFile.path
        typed.lastUpdated = Date()
        // update finds the stored entry by id and replaces it whole with this copy, which was
        // loaded before the fetch.
        ProfileManager.update(listOf(profile))
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any status other than 200 throws, and doWork counts that profile as failed.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} from $url")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
