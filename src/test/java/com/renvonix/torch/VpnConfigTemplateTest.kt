/*
 * Tests VpnConfigTemplate, which writes Libbox configs into filesDir/configs. A route file must be
 * named route_Tokyo_ plus digits for the Tokyo location, pass Libbox.checkConfig, and carry the
 * gateway's address and port. cleanupTempConfigs must delete only route files, and a config that
 * fails the check must leave no file behind. createConfigWithDefaultGateway must pick the
 * byDefault gateway, else the first gateway, and return null for a route with no gateways.
 */
package com.renvonix.torch

import com.google.gson.JsonParser
import com.renvonix.torch.api.model.Gateway
import com.renvonix.torch.api.model.Location
import com.renvonix.torch.api.model.LocationGateway
import com.renvonix.torch.utils.VpnConfigTemplate
import io.nekohasekai.libbox.Libbox
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VpnConfigTemplateTest : WithAccountServer() {
    /**
     * A getter, so each use reads the current Application's filesDir; Robolectric gives each test
     * a fresh Application.
     */
    private val configDir get() = File(Application.application.filesDir, "configs")
    private val template get() = VpnConfigTemplate(Application.application)

    /**
     * Only ip, port and byDefault vary; every other field is fixed, so the configs differ only
     * where the tests look.
     */
    private fun gateway(ip: String, port: Int = 443, byDefault: Boolean = false) =
        Gateway(ip, "jp", "jp.example.com", port, "jp", "remark", byDefault)

    private fun route(vararg gateways: Gateway) =
        LocationGateway(Location("jp", "Japan", "Tokyo"), gateways.toList(), emptyList())

    @Test
    fun routeConfigCarriesGatewayAndCleanupRemovesOnlyRouteFiles() {
        val gateway = gateway("192.0.2.7", 8443)
        val file = File(template.createConfigFromRoute(route(gateway), gateway))

        assertEquals(configDir, file.parentFile)
        assertTrue(file.name, file.name.matches(Regex("route_Tokyo_\\d+\\.json")))
        val config = file.readText()
        Libbox.checkConfig(config)
        // This text match depends on the written JSON having one space after each colon.
        assertTrue(config.contains("\"server\": \"192.0.2.7\"") && config.contains("\"server_port\": 8443"))

        // 1.json plays a profile config that cleanup must keep, while the route file written above
        // must be removed.
        val profileConfig = File(configDir, "1.json").apply { writeText("{}") }
        template.cleanupTempConfigs()
        assertEquals(listOf(profileConfig), configDir.listFiles()!!.toList())
    }

    @Test
    fun invalidConfigIsDeletedAndRethrown() {
        val gateway = gateway("192.0.2.7", port = 0)

        assertThrows(Exception::class.java) { template.createConfigFromRoute(route(gateway), gateway) }
        // configDir must exist and be empty: listFiles returns null for a missing directory, and
        // the !! would then fail the test.
        assertEquals(emptyList<File>(), configDir.listFiles()!!.toList())
    }

    @Test
    fun defaultGatewayIsPreferredThenFirstElseNone() {
        // Reads the server of the first outbound; the path!! turns a null result into a test
        // failure.
        fun serverOf(path: String?) = JsonParser.parseString(File(path!!).readText()).asJsonObject
            .getAsJsonArray("outbounds")[0].asJsonObject["server"].asString

        assertEquals("192.0.2.2", serverOf(template.createConfigWithDefaultGateway(route(gateway("192.0.2.1"), gateway("192.0.2.2", byDefault = true)))))
        assertEquals("192.0.2.1", serverOf(template.createConfigWithDefaultGateway(route(gateway("192.0.2.1"), gateway("192.0.2.2")))))
        assertNull(template.createConfigWithDefaultGateway(route()))
    }
}
