/*
 * Stores all profiles as one Gson-serialized list under a single preferences key, next to counters
 * for the last id and the last order handed out. Each public call is synchronized on the object
 * and rebuilds the whole list: load parses it, the call changes a copy, and save or create writes
 * it back with a blocking commit. Dates go through a millisecond adapter, so they read back
 * exactly as written.
 */
package com.renvonix.torch.database

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.renvonix.torch.Application
import java.util.Date

/**
 * Profiles are kept as one JSON list in the app's shared preferences. Every call reads and writes
 * them through, and commits before it returns, so callers must be off the main thread.
 */
object ProfileManager {
    private const val PREFS_NAME = "profiles"
    private const val KEY_PROFILES = "profiles"
    private const val KEY_LAST_ID = "last_id"
    private const val KEY_LAST_ORDER = "last_order"

    // Looked up on each use, so a new Application (a restart, or the next Robolectric test) gets
    // its own preferences.
    private val prefs: SharedPreferences
        get() = Application.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Dates are stored as epoch milliseconds, which read back the same under any locale.
    private object DateAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date) {
            out.value(value.time)
        }

        override fun read(reader: JsonReader): Date = Date(reader.nextLong())
    }

    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateAdapter.nullSafe())
        .create()
    /**
     * The TypeToken keeps the element type, so Gson builds Profile objects rather than maps.
     */
    private val listType = object : TypeToken<List<Profile>>() {}.type

    /**
     * Each call returns a new order, higher than every one given before.
     */
    @Synchronized
    fun nextOrder(): Long {
        // For example, a stored 4 yields 5 and stores 5; with nothing stored, the first order is
        // 1.
        val order = prefs.getLong(KEY_LAST_ORDER, 0L) + 1
        prefs.edit(commit = true) { putLong(KEY_LAST_ORDER, order) }
        return order
    }

    @Synchronized
    fun list(): List<Profile> = load().sortedBy { it.userOrder }

    /**
     * Sets the new id on the given profile and returns that same object. Ids start at 1 and are
     * never given twice, even after a delete.
     */
    @Synchronized
    fun create(profile: Profile): Profile {
        val id = prefs.getLong(KEY_LAST_ID, 0L) + 1
        profile.id = id
        // The list and the new last id go out in one commit, so the counter never moves on without
        // the profile being stored.
        val profiles = load() + profile
        prefs.edit(commit = true) {
            putString(KEY_PROFILES, gson.toJson(profiles, listType))
            putLong(KEY_LAST_ID, id)
        }
        return profile
    }

    /**
     * Replaces the stored profiles with the same ids; profiles that are not stored are ignored.
     */
    @Synchronized
    fun update(profiles: List<Profile>) {
        // When the input holds duplicate ids, the last one wins.
        val updated = profiles.associateBy { it.id }
        save(load().map { updated[it.id] ?: it })
    }

    @Synchronized
    fun delete(profiles: List<Profile>) {
        val ids = profiles.map { it.id }.toSet()
        save(load().filterNot { it.id in ids })
    }

    private fun load(): List<Profile> {
        // When no list is stored it reads as empty, so the first create starts from nothing.
        val json = prefs.getString(KEY_PROFILES, null) ?: return emptyList()
        return gson.fromJson(json, listType)
    }

    private fun save(profiles: List<Profile>) {
        prefs.edit(commit = true) { putString(KEY_PROFILES, gson.toJson(profiles, listType)) }
    }
}
