/*
 * Runs the social SDK's chat and core-service calls end to end against a local backend started by
 * SocialSdkRule, with a user signed in before each test. Results are read by blocking on the
 * returned Rx types. errorCode turns a failure into its AmityException code so tests can compare
 * it with AmityError values. Paged queries are read through page, which re-reads the first page up
 * to four times until it holds enough items. Expected ids, names and orders come from the data the
 * backend seeds, so changing that data changes these assertions.
 */
package com.elvivik.socialcloud.sdk.chat

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityBroadcastChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityChannelSearchQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityCommunityChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityConversationChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityLiveChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageSearchQuery
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.google.gson.JsonObject
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.social.SocialSdkRule
import com.elvivik.socialcloud.sdk.infra.mqtt.call
import com.elvivik.socialcloud.sdk.social.firstPage
import com.welvodex.socialbackend.LiveArea
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The chat and the core services of the social SDK through its public calls, signed in as "ana",
 * against the backend stand-in on loopback and its seeded channels, messages, products, rooms and
 * network settings.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAndServicesJobsTest {

    @get:Rule
    val sdk = SocialSdkRule()

    /**
     * Every test starts signed in as the same user; a test that needs another user calls sdk.login
     * again.
     */
    @Before
    fun logIn() = sdk.login("ana")

    /** The code of the error that the call ends with (0 when it succeeds). */
    private fun errorCode(call: Completable): Int =
        call.toSingleDefault(0).onErrorReturn { (it as AmityException).code }.blockingGet()

    /**
     * A Single is reduced to its completion so both kinds share one path: success gives 0 and an
     * error gives its AmityException code. Any other throwable fails the cast, and with it the
     * test.
     */
    private fun errorCode(call: Single<*>): Int = errorCode(call.ignoreElement())

    /** The first page once it shows [count] items: the paging reader may settle before the server's answer is stored. */
    private fun <T : Any> Flowable<PagingData<T>>.page(count: Int): List<T> =
        generateSequence { firstPage() }.take(4).firstOrNull { it.size >= count } ?: emptyList()

    @Test
    fun channelsAreReadByTheirMembersAndFoundByNameTypeAndMembership() {
        // page(1) waits for at least one item, and then every id on that page is compared, so an
        // unexpected extra channel fails the list equality.
        fun ids(query: Flowable<PagingData<AmityChannel>>) = query.page(1).map { it.getChannelId() }
        assertEquals(listOf("ana-ben"), ids(AmityConversationChannelQuery.Builder().build().query()))
        assertEquals(listOf("lisbon-chapter"), ids(AmityCommunityChannelQuery.Builder().filter(AmityChannelFilter.ALL).build().query()))
        assertEquals(listOf("tuesday-live"), ids(AmityLiveChannelQuery.Builder().build().query()))
        assertEquals(listOf("announcements"), ids(AmityBroadcastChannelQuery.Builder().filter(AmityChannelFilter.MEMBER).build().query()))

        val channels = AmityChatClient.newChannelRepository()
        assertEquals("Lisbon chapter", channels.getChannel("lisbon-chapter").blockingFirst().getDisplayName())
        // A channel the user may not read ends the stream with an error; firstOrError turns it
        // into a Single so errorCode can read PERMISSION_DENIED.
        assertEquals(AmityError.PERMISSION_DENIED.code,
            errorCode(channels.getChannel("board").firstOrError()))

        fun search(query: String, build: AmityChannelSearchQuery.Builder.() -> Unit = {}) =
            AmityChannelSearchQuery.Builder().withQuery(query).apply(build).build().query().blockingGet().map { it.getChannelId() }
        // An empty query filtered by two types returns the live channel and the community channel,
        // in the order the backend gives.
        assertEquals(listOf("tuesday-live", "lisbon-chapter"), search("") { types(listOf(AmityChannel.Type.COMMUNITY, AmityChannel.Type.LIVE)) })
        // memberOnly(true) limits the results to channels the signed-in user belongs to.
        assertEquals(listOf("ana-ben", "announcements"), search("") { memberOnly(true); types(listOf(AmityChannel.Type.CONVERSATION, AmityChannel.Type.BROADCAST)) })
        assertEquals(listOf("announcements"), search("announce"))
    }

    @Test
    fun messagesAreSearchedInTheChannelsTheUserReads() {
        fun search(query: String, build: AmityMessageSearchQuery.Builder.() -> Unit = {}) =
            AmityMessageSearchQuery.Builder(query).apply(build).build().query().blockingGet().map { it.uniqueId() }
        // Four matches across the channels the user reads, in the backend's order.
        assertEquals(listOf("m-li-2", "m-li-1", "m-ab-3", "m-ab-1"), search("meeting"))
        // The channel, sender and tag filters combined narrow the four matches to a single
        // message.
        assertEquals(listOf("m-ab-3"), search("meeting") { channelId("ana-ben"); userIds(listOf("ana")); tags(listOf("meeting")) })
        // A search inside a channel the user may not read is rejected rather than returning an
        // empty list.
        assertEquals(AmityError.PERMISSION_DENIED.code,
            errorCode(AmityMessageSearchQuery.Builder("budget").channelId("board").build().query()))
    }

    @Test
    fun conversationsAreCreatedOnceAndPublicChannelsJoined() {
        val created = ChannelRepository().createConversationChannel(ChannelCreateOption(userIds = listOf("chloe"))).blockingGet()
        // Only the other user is listed in the options, so a count of 2 shows the signed-in user
        // is added as a member too.
        assertEquals(2, created.getMemberCount())
        // Creating a conversation with the same user again returns the existing channel instead of
        // a new one.
        assertEquals(created.getChannelId(), ChannelRepository().createConversationChannel(ChannelCreateOption(userIds = listOf("chloe"))).blockingGet().getChannelId())
        // The same holds for the seeded conversation: asking for it returns its existing channel
        // id.
        assertEquals("ana-ben", ChannelRepository().createConversationChannel(ChannelCreateOption(userIds = listOf("ben"))).blockingGet().getChannelId())

        // Switches the signed-in user; the calls that follow run as that user.
        sdk.login("ben")
        // Joining the live channel raises its member count to 3.
        assertEquals(3, ChannelRepository().joinChannel("tuesday-live").blockingGet().getMemberCount())
        // This user is banned from the community channel, so the join fails with USER_IS_BANNED.
        assertEquals(AmityError.USER_IS_BANNED.code, errorCode(ChannelRepository().joinChannel("lisbon-chapter")))
    }

    @Test
    fun messagesAreSentToTheChannelsTheUserMaySendTo() {
        // A message is sent to the channel's default sub-channel, looked up through the channel
        // repository. The text goes into the JSON data, and the other arguments are null or empty.
        fun send(channelId: String, text: String) = MessageRepository().createMessage(
            AmityChatClient.newChannelRepository().getChannel(channelId).blockingFirst().getDefaultSubChannelId(), null, null, null,
            AmityMessage.DataType.TEXT.apiKey, JsonObject().apply { addProperty("text", text) }, AmityTags(), null, emptyList())
        // Waits for the send to finish so the new message is stored before the page is read.
        send("ana-ben", "Tuesday at the harbour?").blockingAwait(10, TimeUnit.SECONDS)
        // page(4) waits until the new message and the three seeded ones are all on the first page.
        val messages = MessageRepository().getMessagePagingData("c00000000000000000anabob", false, null, AmityTags(), AmityTags(),
            null, null, AmityMessageQuerySortOption.LAST_CREATED, null).page(4)
        assertEquals("Tuesday at the harbour?", messages.first().data.rawData?.get("text")?.asString)
        // LAST_CREATED puts the newest message first, so the one just sent leads and the seeded
        // ones follow from newest to oldest.
        assertEquals(listOf("m-ab-3", "m-ab-2", "m-ab-1"), messages.drop(1).map { it.uniqueId() })
        // The broadcast channel refuses this user's send, so createMessage completes with
        // PERMISSION_DENIED.
        assertEquals(AmityError.PERMISSION_DENIED.code, errorCode(send("announcements", "Hello everyone")))
    }

    @Test
    fun productsAreReadFromTheCatalogue() {
        val products = AmityCoreClient.newProductRepository()
        val badge = products.getProduct("p-badge").blockingFirst()
        // Name and price are compared as one pair, so a failure shows both values.
        assertEquals("Member badge" to 4.0, badge.productName to badge.price)
        // a product that a seeded post tags
        assertEquals("Spring bouquet", products.getProduct("prod-bouquet").blockingFirst().productName)
        // An unknown product id ends the stream with ITEM_NOT_FOUND instead of emitting.
        assertEquals(AmityError.ITEM_NOT_FOUND.code, errorCode(products.getProduct("p-none").firstOrError()))
        // the inactive and the deleted notebooks are left out
        assertEquals(listOf("p-notebook"), products.searchProduct("NOTEBOOK").page(1).map { it.productId })
    }

    @Test
    fun linkPreviewsSettingsAndContentChecksFollowTheNetwork() {
        // The title, image and domain come from the backend's record for this exact URL.
        val preview = AmityCoreClient.getLinkPreviewMetadata("https://www.welvodex.example/events/spring-conference").blockingGet()
        assertEquals(listOf("Spring conference 2025", "https://www.welvodex.example/img/spring.png", "welvodex.example"),
            listOf(preview.title, preview.imageUrl, preview.domain))
        // A URL the backend has no record for fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND.code, errorCode(AmityCoreClient.getLinkPreviewMetadata("https://unknown.invalid/")))

        assertTrue(AmityCoreClient.getContentCheck().blockingGet().isBlockedWordCheckEnabled)
        assertEquals("https://share.welvodex.example", AmityCoreClient.getShareableLinkConfiguration().blockingGet().domain)
        // Text without a banned word passes validation and completes normally.
        AmityCoreClient.validateTexts(listOf("See you at the meeting")).blockingAwait(10, TimeUnit.SECONDS)
        // The texts are checked as one list, and a banned word in any entry fails the whole call
        // with BAN_WORD_FOUND.
        assertEquals(AmityError.BAN_WORD_FOUND.code, errorCode(AmityCoreClient.validateTexts(listOf("fine", "a Scam offer"))))
        AmityCoreClient.validateUrls(listOf("https://shop.welvodex.example/badge")).blockingAwait(10, TimeUnit.SECONDS)
        // A URL outside the allowed hosts fails with LINK_NOT_ALLOWED, while the shop URL above
        // passes.
        assertEquals(AmityError.LINK_NOT_ALLOWED.code, errorCode(AmityCoreClient.validateUrls(listOf("https://elsewhere.invalid"))))
    }

    @Test
    fun presenceOnTheNetworkAndInARoomFollowsTheHeartbeats() {
        val presence = AmityCoreClient.presence()
        // Presence reads false for the freshly signed-in user and true once enable completes.
        assertFalse(presence.isEnabled().blockingGet())
        presence.enable().blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(presence.isEnabled().blockingGet())

        val room = AmityCoreClient.newRoomPresenceRepository().roomId("room-weekly")
        // Nobody is in the room before the heartbeat starts, so the count is 0.
        assertEquals(0, room.getOnlineUsersCount().blockingGet())
        room.startHeartbeat().blockingAwait(10, TimeUnit.SECONDS)
        // The count is observed repeatedly. The filter waits for a count of 1, and the timeout
        // keeps the test from hanging if that count never arrives.
        assertEquals(1, room.observeOnlineUsersCount(1).filter { it == 1 }.timeout(10, TimeUnit.SECONDS).blockingFirst())
        // Stops the heartbeat once the count has been seen.
        room.stopHeartbeat()
        assertEquals(AmityError.ITEM_NOT_FOUND.code,
            errorCode(AmityCoreClient.newRoomPresenceRepository().roomId("room-none").getOnlineUsersCount()))
    }

    @Test
    fun aRoomsSnapshotEndsWhenEveryViewerIsPagedEvenOneWhoseUserIsGone() {
        AmityCoreClient.presence().enable().blockingAwait(10, TimeUnit.SECONDS)
        val room = AmityCoreClient.newRoomPresenceRepository().roomId("room-weekly")
        room.startHeartbeat().blockingAwait(10, TimeUnit.SECONDS)
        // A second user's heartbeat is posted directly to the backend with that user's token, and
        // the user is then removed from the backend's user table, leaving a viewer with no user
        // record.
        sdk.backend.call(sdk.backend.issueAccessToken("ben"), "POST", "api/v1/presence/rooms/room-weekly/heartbeat", "")
        sdk.backend.users.remove("ben")

        val snapshot = room.getOnlineUsersSnapshot().blockingGet()
        room.stopHeartbeat()

        // Only the viewer whose user still exists is listed, and canLoadMore is false, so paging
        // ends rather than stopping at the missing user.
        assertEquals(listOf("ana"), snapshot.users.map { it.getUserId() })
        assertFalse(snapshot.canLoadMore())
    }

    @Test
    fun theUsersPendingInvitationsAreListed() {
        // Only invitations addressed to the signed-in user are listed, here a single community.
        val mine = AmityCoreClient.newInvitationRepository().getMyCommunityInvitations().page(1)
        assertEquals(listOf("com-founders"), mine.map { it.getTargetId() })
    }

    @Test
    fun liveReactionsAndCuratedPoolsReachTheirTargets() {
        // Subscribes before sending, so the reaction handed back after the server takes the batch
        // is caught.
        val sent = AmityCoreClient.newLiveReactionRepository().getReactions("post-weekly", AmityLiveReactionReferenceType.POST).test()
        AmityCoreClient.newLiveReactionRepository()
            .createRoomReaction("room-weekly", "post-weekly", AmityLiveReactionReferenceType.POST, "like")
        // the batch is handed on once the server has taken it
        sent.awaitCount(1)
        // values() holds a single emitted batch containing a single reaction.
        assertEquals("like", sent.values().single().single().reactionName)
        // The backend stores reactions keyed by room path; the stored one records the sender and
        // the reaction name.
        val received = sdk.backend.area<LiveArea>().reactions.getValue("rooms/room-weekly").single()
        assertEquals("ana" to "like", received.get("userId").asString to received.get("reactionName").asString)

        val pool = AmityCoreClient.newCuratedContentRepository().getPool("featured", 5).blockingGet()
        // The pool's topic reports a size of 3, and its three posts come back in the curated
        // order.
        assertEquals("Featured this week" to 3, pool.topic.topicName to pool.topic.poolSize)
        assertEquals(listOf("post-poll", "post-welcome", "post-harbour-image"), pool.posts.map { it.uniqueId() })
        // Calling getPool with only the id of an unknown pool fails with ITEM_NOT_FOUND.
        assertEquals(AmityError.ITEM_NOT_FOUND.code, errorCode(AmityCoreClient.newCuratedContentRepository().getPool("none")))
    }
}
