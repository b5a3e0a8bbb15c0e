package com.renvonix.torch.utils

import android.content.Context
import android.util.Log
import com.renvonix.torch.api.model.Gateway
import com.renvonix.torch.api.model.LocationGateway
import io.nekohasekai.libbox.Libbox
import java.io.File
import java.util.Date

class VpnConfigTemplate(private val context: Context) {

    companion object {
        private const val CONFIG_FOLDER = "configs"
        private const val TEMPLATE_FILE = "template_config.json"
        private const val TAG = "VpnConfigTemplate"

        // Placeholders used in the template
        private const val SELECTED_ROUTE = "SELECTED_ROUTE"
        private const val SERVER_ADDRESS = "SERVER_ADDRESS"
        /**
         * Replaced without quotes, so every occurrence of this placeholder in the template becomes
         * the gateway port.
         */
        private const val SERVER_PORT = "SERVER_PORT"
        private const val PASSWORD_PLACEHOLDER = "PASSWORD_PLACEHOLDER"
    }


    /**
     * Create a configuration file for a specific route
     */
    @Throws(Exception::class)
    fun createConfigFromRoute(
        locationGateway: LocationGateway,
        gateway: Gateway
    ): String {
        // Create config directory if it doesn't exist
        val configDir = File(context.filesDir, CONFIG_FOLDER).apply {
            if (!exists()) {
                mkdirs()
            }
        }

        // Read template
        val templateContent = context.assets.open(TEMPLATE_FILE)
            .bufferedReader()
            .use { it.readText() }

        // Create new config file with route name
        val timestamp = Date().time
        // The millisecond timestamp keeps calls for one location apart, and the "route_" prefix is
        // what cleanupTempConfigs matches.
        val configFile = File(configDir, "route_${locationGateway.location.name}_$timestamp.json")

        // Replace placeholders with actual values
        val updatedConfig = templateContent
            .replace("\"$SELECTED_ROUTE\"", "\"${locationGateway.location.name}\"")
            .replace("\"$SERVER_ADDRESS\"", "\"${gateway.ip}\"")
            .replace(SERVER_PORT, gateway.port.toString())
            .replace("\"$PASSWORD_PLACEHOLDER\"", "\"examplePassword\"")

        // Write updated config to file
        configFile.writeText(updatedConfig)

        // Validate configuration using libbox
        try {
            // The file is already written; if this check throws, it is deleted and the exception
            // is rethrown, so no failing config is kept.
            Libbox.checkConfig(updatedConfig)
        } catch (e: Exception) {
            Log.e(TAG, "Invalid config: ${e.message}")
            // Delete the invalid config file
            configFile.delete()
            throw e
        }

        return configFile.absolutePath
    }

    /**
     * Create config from a LocationGateway using its default gateway, or the first one
     */
    @Throws(Exception::class)
    fun createConfigWithDefaultGateway(locationGateway: LocationGateway): String? {
        // Prefers the gateway marked byDefault, then the first one; an empty list returns null.
        val gateway = locationGateway.gateways.find { it.byDefault }
            ?: locationGateway.gateways.firstOrNull()
            ?: return null

        return createConfigFromRoute(locationGateway, gateway)
    }

    /**
     * Clean up temporary configuration files
     */
    fun cleanupTempConfigs() {
        val configDir = File(context.filesDir, CONFIG_FOLDER)
        if (configDir.exists()) {
            configDir.listFiles()?.forEach { file ->
                if (file.name.startsWith("route_")) {
                    file.delete()
                }
            }
        }
    }
}
