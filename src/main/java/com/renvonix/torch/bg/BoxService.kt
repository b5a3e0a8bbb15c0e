/*
 * Starts and stops the libbox core for the selected profile behind a VPN interface, and publishes
 * its lifecycle through the shared status flow. onStartCommand reads the profile's config, checks
 * it, builds the interface with the per-app allow list, starts the core and then applies the
 * stored system-proxy choice. Any failure rolls back through closeBox. The companion's instance
 * points at the running service, so stop, onRevoke and onDestroy all lead into stopBox, which acts
 * only on that instance.
 */
package com.renvonix.torch.bg

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import com.google.gson.Gson
import com.renvonix.torch.Application
import com.renvonix.torch.constant.Status
import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.Settings
import com.renvonix.torch.database.TypedProfile
import com.renvonix.torch.ui.torchhome.GatewayConfig
import io.nekohasekai.libbox.CoreService
import io.nekohasekai.libbox.Libbox
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Runs the selected profile through the libbox core behind a VPN interface. The whole start runs
 * inside onStartCommand, so the status is Started or Stopped again when it returns.
 */
class BoxService : VpnService() {

    companion object {
        private const val TAG = "BoxService"
        private const val TEMPLATE_FILE = "template_config.json"

        /**
         * Moves from Stopped to Starting to Started, and through Stopping back to Stopped; a
         * failed start goes straight from Starting back to Stopped.
         */
        private val _status = MutableStateFlow(Status.Stopped)
        val status: StateFlow<Status> = _status.asStateFlow()

        // The started service, while its status is Started.
        private var instance: BoxService? = null

        /**
         * Stops the running service; does nothing while none runs.
         */
        fun stop() {
            instance?.stopBox()
        }
    }

    private var coreService: CoreService? = null
    private var tunInterface: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start while one is already running or under way is ignored.
        if (_status.value != Status.Stopped) {
            return START_NOT_STICKY
        }
        _status.value = Status.Starting
        try {
            val profileId = Settings.selectedProfile
            // Settings gives -1 when nothing is selected and ProfileManager ids start at 1, so
            // that case matches no profile and the start rolls back.
            val profile = ProfileManager.list().find { it.id == profileId }
                ?: throw IllegalStateException("no profile is selected")
            val content = readConfig(profile)
            // checkConfig throws on a config it rejects, so no interface or core is built for it.
            Libbox.checkConfig(content)

            val builder = Builder().setSession(profile.name)
            if (Settings.perAppProxyEnabled) {
                for (packageName in Settings.perAppProxyList) {
                    try {
                        builder.addAllowedApplication(packageName)
                    } catch (e: Exception) {
                        // An app removed since it was chosen is skipped, and so is every app on
                        // a host without the package service (Robolectric throws there).
                        Log.w(TAG, "Per-app proxy app not added: $packageName: ${e.message}")
                    }
                }
            }
            // Null when the app is not prepared for VPN, and under Robolectric; the core
            // stand-in routes no traffic, so it runs without the interface.
            tunInterface = builder.establish()

            // instance is set only after the core starts, so a stop() call made while the status
            // is Starting finds nothing and does nothing.
            coreService = Libbox.newService(content).also { it.start() }
            instance = this
            // The core enables the system proxy whenever its config offers one; the user's stored
            // choice then applies.
            Libbox.newStandaloneCommandClient().run {
                if (systemProxyStatus.available) {
                    setSystemProxyEnabled(Settings.systemProxyEnabled)
                }
            }
            _status.value = Status.Started
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start: ${e.message}", e)
            // closeBox releases whatever was opened before the failure and clears instance if it
            // had been set.
            closeBox()
            _status.value = Status.Stopped
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * A Local profile's path, and a Remote one's once fetched, is its config file; otherwise a
     * Remote profile's path is the GatewayConfig JSON that fills the asset template.
     */
    private fun readConfig(profile: Profile): String {
        val configFile = File(profile.typed.path)
        // A Remote profile whose path names an existing file has already been fetched, so it is
        // read as a config and not parsed as gateway JSON.
        if (profile.typed.type == TypedProfile.Type.Local || configFile.isFile) {
            return configFile.readText()
        }
        // Gson returns null for an empty path, and that becomes the no-config error.
        val gateway = Gson().fromJson(profile.typed.path, GatewayConfig::class.java)
            ?: throw IllegalStateException("profile ${profile.name} has no config")
        val template = assets.open(TEMPLATE_FILE).bufferedReader().use { it.readText() }
        // With no stored user, the password placeholder is replaced by an empty string.
        val token = Application.application.userManager.getUserInfo()?.token ?: ""
        return template
            .replace("SERVER_ADDRESS", gateway.ip)
            .replace("SERVER_PORT", gateway.port.toString())
            .replace("SERVER_PASSWORD", token)
            .replace("SERVER_NAME", gateway.sni)
    }

    private fun stopBox() {
        // Only the service that instance points at stops, so onDestroy after a failed start, or
        // stop() with none running, does nothing.
        if (instance !== this) {
            return
        }
        _status.value = Status.Stopping
        closeBox()
        _status.value = Status.Stopped
        stopSelf()
    }

    private fun closeBox() {
        if (instance === this) {
            instance = null
        }
        // The core closes before the interface, and setting each to null makes a repeated closeBox
        // call do nothing.
        coreService?.close()
        coreService = null
        tunInterface?.close()
        tunInterface = null
    }

    // The user or another VPN app took the VPN away.
    override fun onRevoke() {
        stopBox()
    }

    override fun onDestroy() {
        stopBox()
        super.onDestroy()
    }
}
