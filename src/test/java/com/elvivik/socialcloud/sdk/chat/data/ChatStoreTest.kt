/*
 * Round-trip tests under Robolectric: DTOs are written through the persisters into real Room
 * databases, then read back through the channel repository, the unread marker, the message local
 * data store and the model mappers. openDatabases must run before every test, because both
 * databases and the active account ME exist only after it. The message helper pins every message
 * to channel "c1" and sub-channel "sub1", so messages join the channel that the first test
 * persists. The paging test also seeds paging ids by hand, under the same key that the paging
 * source computes.
 */
package com.elvivik.socialcloud.sdk.chat.data

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.marker.user.ObserveUserMarker
import com.elvivik.socialcloud.sdk.chat.data.marker.user.UserUnreadModelMapper
import com.elvivik.socialcloud.sdk.chat.data.message.MessageLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.message.MessageModelMapper
import com.elvivik.socialcloud.sdk.chat.data.message.MessageQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessageKeyCreator
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Channels and messages as the server sends them go through their persisters into the user
 * database and come back through the local data stores and model mappers.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStoreTest {

    @Before
    fun openDatabases() {
        // Both databases are opened unencrypted again for each test. Activating ME makes it the
        // account whose membership row drives the unread count below.
        val app = RuntimeEnvironment.getApplication()
        EkoDatabase.init(app, AmityDBEncryption.NONE)
        UserDatabase.init(app, AmityDBEncryption.NONE)
        EkoDatabase.get().accountDao().activateAccount(ME, "token")
    }

    /**
     * Only the id, the segment and the creation minute vary, so tests can give segment and time
     * order independently of list order. updatedAt copies createdAt, so both timestamps match.
     */
    private fun message(id: String, segment: Int, minute: Int) = EkoMessageDto(
        messageId = id, subChannelId = "sub1", channelId = "c1", userId = "u2", channelSegment = segment,
        dataType = "text", data = JsonObject().apply { addProperty("text", "message $id") },
    ).apply { createdAt = DateTime(2026, 1, 1, 10, minute); updatedAt = createdAt }

    @Test
    fun channelAndMessagePersistedAreReadBackAsModels() {
        // messageCount 3 is the total that the unread marker subtracts the read segment from.
        val channel = EkoChannelDto(
            channelId = "c1", mid = "sub1", type = "conversation", displayName = "Team", messageCount = 3,
            lastActivity = DateTime(2026, 1, 1, 10, 0), moderatorMemberCount = 1,
        ).apply { createdAt = lastActivity; updatedAt = lastActivity }
        val membership = EkoChannelMembershipDto(channelId = "c1", userId = ME, membership = "member", readToSegment = 1)
        // Channel and membership travel in one query DTO, and blockingAwait makes sure the rows
        // are committed before the repository reads them.
        ChannelQueryPersister().persist(ChannelQueryDto(listOf(channel), listOf(membership))).blockingAwait()

        // the app's way in: the live channel, kept from the store when the server cannot be asked
        val stored = AmityChatClient.newChannelRepository().getChannel("c1").blockingFirst()
        // The default sub-channel id comes back as the mid given to the DTO ("sub1").
        assertEquals(listOf("Team", "sub1"), listOf(stored.getDisplayName(), stored.getDefaultSubChannelId()))
        assertEquals(AmityChannel.Type.CONVERSATION, stored.channelType)
        // three messages, the user read to the first: two unread
        assertEquals(UserUnread(2, false), UserUnreadModelMapper().map(ObserveUserMarker().execute().blockingFirst()))

        // Segment 3 differs from the channel's readToSegment, so the assertion below proves the
        // message keeps its own segment.
        MessageQueryPersister().persist(MessageQueryDto(messages = listOf(message("m1", 3, 5)))).blockingAwait()
        val read = MessageModelMapper().map(MessageLocalDataStore().getMessage("m1")!!)
        assertEquals(listOf("c1", "sub1", "u2"), listOf(read.channelId, read.subChannelId, read.userId))
        assertEquals(AmityMessage.DataType.TEXT, read.dataType)
        assertEquals("message m1", read.data.rawData!!.get("text").asString)
        // A message that arrives from a server DTO is read back in the SYNCED state.
        assertEquals(listOf(3, AmityMessage.State.SYNCED), listOf(read.segment, read.state))
    }

    @Test
    fun messagePagesFollowTheOrderTheQueryAsks() {
        // Insertion order (m2, m1, m3) differs from creation order (minutes 1, 2, 3), so any
        // ordering seen below comes from the sort.
        MessageQueryPersister().persist(MessageQueryDto(messages = listOf(message("m2", 2, 2), message("m1", 1, 1), message("m3", 3, 3))))
            .blockingAwait()

        fun page(sortOption: AmityMessageQuerySortOption): List<String> {
            // The key is built from the same arguments as the paging source below, so
            // key.toMap().hashCode() matches the hash under which the source looks up its ids.
            val key = MessageKeyCreator("sub1", false, null, AmityTags(), AmityTags(), null, sortOption, null, null, null)
            // The ids are registered in the same unsorted order for both sort options, so only the
            // sort option can make the two pages differ.
            UserDatabase.get().queryTokenDao().addPagingIds(key.toMap().hashCode(), MessageKeyCreator.NONCE, listOf("m2", "m1", "m3"))
            val source = MessageLocalDataStore().getMessagePagingSource(
                "sub1", false, null, AmityTags(), AmityTags(), null, sortOption, null, null, null
            )
            // A refresh with no key and a load size of 10 covers all three messages in one page.
            // The cast fails if the load returned an error result.
            val result = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 10, false)) }
            return (result as PagingSource.LoadResult.Page).data.map { it.messageId }
        }

        assertEquals(listOf("m1", "m2", "m3"), page(AmityMessageQuerySortOption.FIRST_CREATED))
        // LAST_CREATED reverses the creation minutes: 3, 2, 1 gives m3, m2, m1.
        assertEquals(listOf("m3", "m2", "m1"), page(AmityMessageQuerySortOption.LAST_CREATED))
    }

    companion object {
        /**
         * The user id shared by the active account and the membership row.
         */
        private const val ME = "u1"
    }
}
