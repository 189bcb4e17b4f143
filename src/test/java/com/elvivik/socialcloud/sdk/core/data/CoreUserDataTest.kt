/*
 * Robolectric tests that parse server pages with the SDK's Gson and store them through the user
 * and follow persisters in real Room databases. They then read the data back through
 * UserRepository, the flag DAO and FollowRepository. openDatabases must run first: it opens both
 * databases and activates account "me", and the follow test treats that account as the current
 * user.
 */
package com.elvivik.socialcloud.sdk.core.data

import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Server pages stored through the persisters into the real Room database and read back the way
 * the app's jobs read them.
 */
@RunWith(RobolectricTestRunner::class)
class CoreUserDataTest {

    /**
     * Because T is reified, the DTO class can be passed as a type argument.
     */
    private inline fun <reified T> parse(json: String): T = EkoGson.get().fromJson(json, T::class.java)

    @Before
    fun openDatabases() {
        val context = RuntimeEnvironment.getApplication()
        EkoDatabase.init(context, AmityDBEncryption.NONE)
        UserDatabase.init(context, AmityDBEncryption.NONE)
        // "me" is the account against which block relations are judged in the follow test.
        EkoDatabase.get().accountDao().activateAccount("me", "token")
    }

    @Test
    fun aStoredUserPageIsReadBackAsTheUserAndANewerPageReplacesIt() {
        val page = """{"users":[{"userId":"u1","_id":"m1","displayName":"Ana","flagCount":2,"roles":["moderator"],
            "isBrand":true,"updatedAt":"2024-05-01T10:00:00.000Z"}],"files":[]}"""
        UserQueryPersister().persist(parse<EkoUserListDto>(page)).blockingAwait()
        // replace changes only the display name, since "Ana" appears nowhere else in the page. The
        // same user stored again must overwrite the first row.
        UserQueryPersister().persist(parse<EkoUserListDto>(page.replace("Ana", "Ana B"))).blockingAwait()

        val user = UserRepository().getUserNow("u1")!!
        assertEquals("Ana B", user.getDisplayName())
        assertEquals(2, user.flagCount)
        assertEquals(listOf("moderator"), user.roles.toList())
        assertEquals(true, user.isBrand())
        // Storing a user also stores a flag row keyed by its userId.
        assertEquals("u1", UserDatabase.get().userFlagDao().getByIdNow("u1")!!.userId)
        assertNull(UserRepository().getUserNow("u2"))
    }

    @Test
    fun blockRelationsOnEitherSideGiveTheIdsWhosePostsAreHidden() {
        // The observer subscribes before anything is stored. awaitCount(1) waits for the initial
        // empty set.
        val ids = FollowRepository().observeAllBlockRelatedUserIds().test()
        ids.awaitCount(1)
        FollowQueryPersister().persist(parse<EkoFollowQueryDto>(
            """{"follows":[{"from":"me","to":"a","status":"blocked"},{"from":"b","to":"me","status":"blocked"},
               {"from":"me","to":"c","status":"accepted"},{"from":"d","to":"e","status":"blocked"}],
               "users":[{"userId":"me"},{"userId":"a"},{"userId":"b"},{"userId":"c"},{"userId":"d"},{"userId":"e"}]}"""
        )).blockingAwait()

        // Result: a, whom me blocked, and b, who blocked me. c is only accepted, and the d→e block
        // does not involve me.
        ids.awaitCount(2).assertValueAt(0, emptySet()).assertValueAt(1, setOf("a", "b"))
    }
}
