/*
 * Sets up process-wide state for the app: a static handle to the running instance, lazily fetched
 * system services, a WorkManager configuration that uses Hilt's worker factory, and startup work.
 * The ordering matters: attachBaseContext stores the instance before onCreate runs, so the lazy
 * service accessors can resolve through it. onCreate then prepares the Go-bound library, starts
 * user registration and profile-updater setup as independent background coroutines, and listens
 * for newly installed packages.
 */
package com.renvonix.torch

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.util.Log
import androidx.core.content.getSystemService
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.renvonix.torch.api.UserManager
import com.renvonix.torch.bg.AppChangeReceiver
import com.renvonix.torch.bg.UpdateProfileWork
import dagger.hilt.android.HiltAndroidApp
import go.Seq
import io.nekohasekai.libbox.Libbox
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class Application : Hilt_Application(), Configuration.Provider {

    companion object {
        private const val TAG = "TorchApplication"

        /**
         * Reading this or any lazy below before attachBaseContext runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        /**
         * Both this and notificationManager resolve NotificationManager, each caching its own
         * reference, and the !! throws if the service is unavailable.
         */
        val notification by lazy {
            application.getSystemService<NotificationManager>()!!
        }

        val connectivity by lazy {
            application.getSystemService<ConnectivityManager>()!!
        }

        val packageManager by lazy {
            application.packageManager
        }
        val powerManager by lazy {
            application.getSystemService<PowerManager>()!!
        }
        val notificationManager by lazy {
            application.getSystemService<NotificationManager>()!!
        }
        val wifiManager by lazy {
            application.getSystemService<WifiManager>()!!
        }
        val clipboard by lazy {
            application.getSystemService<ClipboardManager>()!!
        }
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var userManager: UserManager

    /**
     * Relies on Hilt having already injected workerFactory, so WorkManager can build injected
     * workers.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Assigned here rather than in onCreate so the companion accessors work as early as
        // possible.
        application = this
    }

    override fun onCreate() {
        super.onCreate()
        // Gives the Go-bound runtime its Android context before Libbox is called on the next
        // lines.
        Seq.setContext(this)
        val localeTag = Locale.getDefault().toLanguageTag()
        // Converts a BCP 47 tag to underscore form, e.g. "en-US" becomes "en_US" and "zh-Hans-CN"
        // becomes "zh_Hans_CN".
        Libbox.setLocale(localeTag.replace("-", "_"))

        // Auto-register user on app start
        GlobalScope.launch(Dispatchers.IO) {
            // The catch covers exceptions thrown outside the returned Result, and failures are
            // only logged, with no retry here.
            try {
                val result = userManager.registerIfNeeded()
                if (result.isSuccess) {
                    Log.d(TAG, "User registered successfully: ${result.getOrNull()?.username}")
                } else {
                    Log.e(TAG, "Failed to register user: ${result.exceptionOrNull()?.message}", result.exceptionOrNull())
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception during user registration: ${e.message}", e)
            }
        }

        // Reconfigure the profile update worker
        GlobalScope.launch(Dispatchers.IO) {
            // Runs in its own coroutine, with no ordering guaranteed relative to registration.
            UpdateProfileWork.reconfigureUpdater()
        }

        // Register the AppChangeReceiver to listen for package installation events
        val receiver = AppChangeReceiver()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            // ACTION_PACKAGE_ADDED intents carry a package: data URI, so without this scheme the
            // filter would match nothing.
            addDataScheme("package")
        }
        // Registered at runtime and never unregistered, so it receives events only while this
        // process is alive.
        registerReceiver(receiver, filter)
    }
}
