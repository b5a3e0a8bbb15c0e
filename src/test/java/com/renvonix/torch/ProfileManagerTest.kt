/*
 * Checks ProfileManager storage: ids follow creation order while list() sorts by userOrder, typed
 * fields survive the round trip, update matches by id and skips unknown ids, and ids are not
 * reused after a deletion.
 */
package com.renvonix.torch

import com.renvonix.torch.database.Profile
import com.renvonix.torch.database.ProfileManager
import com.renvonix.torch.database.TypedProfile
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest : WithAccountServer() {
    @Test
    fun storesProfilesInUserOrderWithIdsNeverGivenTwice() {
        val remote = TypedProfile().apply {
            type = TypedProfile.Type.Remote
            remoteURL = "http://localhost/config.json"
            // A fixed Date lets the stored timestamp be compared exactly.
            lastUpdated = Date(1_234L)
        }
        val later = ProfileManager.create(Profile(userOrder = 2L, name = "later", typed = remote))
        val first = ProfileManager.create(Profile(userOrder = 1L, name = "first"))
        // The profile with userOrder 2 was created first, so it got id 1.
        assertEquals(listOf(1L, 2L), listOf(later.id, first.id))
        assertEquals(listOf("first", "later"), ProfileManager.list().map { it.name })
        val stored = ProfileManager.list().last().typed
        assertEquals(listOf(TypedProfile.Type.Remote, "http://localhost/config.json", Date(1_234L)),
            listOf(stored.type, stored.remoteURL, stored.lastUpdated))

        // Update replaces by id and ignores profiles that are not stored.
        ProfileManager.update(listOf(later.apply { name = "renamed" }, Profile(id = 99L, name = "unknown")))
        assertEquals(listOf("first", "renamed"), ProfileManager.list().map { it.name })

        ProfileManager.delete(listOf(later))
        assertEquals(listOf(first.id), ProfileManager.list().map { it.id })
        // After id 1 is deleted and id 2 remains, the next profile gets 3, not the freed 1.
        assertEquals(3L, ProfileManager.create(Profile(name = "new")).id)
        assertTrue(ProfileManager.nextOrder() < ProfileManager.nextOrder())
    }
}
