/*
 * Shared test setup: one AccountServer per class loader, started lazily, a base class whose
 * @BeforeClass hook starts it before Robolectric builds the Application, and waitUntil, which
 * polls asynchronous results while keeping the main looper running.
 */
package com.renvonix.torch

import accountserver.AccountServer
import android.os.Looper
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/**
 * The account stand-in, started once per test class loader on a free port; the app's API setting
 * points at it, so it must be touched before Robolectric creates the Application (WithAccountServer).
 */
object TestServer {
    val server: AccountServer by lazy {
        // The URL property is written inside the lazy initializer, so it is set exactly once, as
        // soon as the server exists.
        AccountServer.start(0).also { System.setProperty("torch.api.url", "http://localhost:${it.port()}/") }
    }
}

/**
 * A test class whose app talks to the account stand-in: JUnit runs this before Robolectric creates
 * the Application of the first test.
 */
abstract class WithAccountServer {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAccountServer() {
            // Reading the lazy property is enough to start the server and set the URL; later test
            // classes in the same loader reuse that server.
            TestServer.server
        }
    }
}

/**
 * Runs the main looper until condition holds, while IO work goes on in its own threads.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked only after the condition fails, so the condition gets one last
        // look after the final sleep; a timeout throws IllegalStateException with this message.
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}
