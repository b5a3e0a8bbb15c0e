/*
 * Two helpers for tests. The first is an ApiService proxy that throws, for every method, the
 * Throwable built from that method's name, so any network call ends the test. The second polls the
 * "user_credentials" preferences until "user_info" exists, then parses that JSON into UserInfo
 * with Gson.
 */
package com.renvonix.torch

import android.content.Context
import com.google.gson.Gson
import com.renvonix.torch.api.ApiService
import com.renvonix.torch.api.model.UserInfo
import java.lang.reflect.Proxy

/** An ApiService that answers no call: each one throws what [failure] gives. */
fun apiServiceThatFails(failure: (String) -> Throwable): ApiService =
    Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, _ ->
        throw failure(method.name)
    } as ApiService

/**
 * Waits until the user that Application.onCreate registers is in the preferences that the next
 * start reads (they are written just after the in-memory copy), and returns it.
 */
fun storedUser(context: Context): UserInfo {
    val prefs = context.getSharedPreferences("user_credentials", Context.MODE_PRIVATE)
    waitUntil { prefs.contains("user_info") }
    return Gson().fromJson(prefs.getString("user_info", null), UserInfo::class.java)
}
