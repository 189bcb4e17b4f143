package com.elvivik.socialcloud.sdk.chat

import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityBroadcastChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityChannelSearchQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityCommunityChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityConversationChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityLiveChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageSearchQuery
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.LiveArea
import com.welvodex.socialbackend.SocialBackend
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking

/**
 * The chat and the core services of the social SDK through its public calls, signed in as "ana",
 * against the backend stand-in on loopback and its seeded channels, messages, products, rooms and
 * network settings.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAndServicesJobsTest {

    private val backend = SocialBackend(API_KEY).start()

    @Before
    fun setUp() {
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        AmityCoreClient.setup(API_KEY, AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.login("ana", object : SessionHandler {
            override fun sessionWillRenewAccessToken(accessTokenRenewal: AccessTokenRenewal) = Unit
        }).build().submit().blockingAwait(10, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        backend.stop()
        listOf("http", "upload", "mqtt").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    /** The code of the error that the call ends with (0 when it succeeds). */
    private fun errorCode(call: Completable): Int =
        call.toSingleDefault(0).onErrorReturn { (it as AmityException).code }.blockingGet()

    private fun errorCode(call: Single<*>): Int = errorCode(call.ignoreElement())

    /** The items a paged query shows once [count] of them have come from the server (and a moment more). */
    private fun <T : Any> Flowable<PagingData<T>>.loaded(count: Int): List<T> = runBlocking {
        val presenter = object : PagingDataPresenter<T>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
        }
        // the query's pages are fetched while it is subscribed
        val collecting = launch(Dispatchers.Default) { asFlow().collectLatest { presenter.collectFrom(it) } }
        val deadline = System.currentTimeMillis() + 10_000
        // the paging library's main-thread work runs as the main looper idles
        while (presenter.snapshot().items.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            delay(50)
        }
        repeat(6) { shadowOf(Looper.getMainLooper()).idle(); delay(50) }
        collecting.cancel()
        presenter.snapshot().items.filterNotNull()
    }

    @Test
    fun channelsAreReadByTheirMembersAndFoundByNameTypeAndMembership() {
        fun ids(query: Flowable<PagingData<AmityChannel>>) = query.loaded(1).map { it.getChannelId() }
        assertEquals(listOf("ana-ben"), ids(AmityConversationChannelQuery.Builder().build().query()))
        assertEquals(listOf("lisbon-chapter"), ids(AmityCommunityChannelQuery.Builder().filter(AmityChannelFilter.ALL).build().query()))
        assertEquals(listOf("tuesday-live"), ids(AmityLiveChannelQuery.Builder().build().query()))
        assertEquals(listOf("announcements"), ids(AmityBroadcastChannelQuery.Builder().filter(AmityChannelFilter.MEMBER).build().query()))

        val channels = AmityChatClient.newChannelRepository()
        assertEquals("Lisbon chapter", channels.getChannel("lisbon-chapter").blockingFirst().getDisplayName())
        assertEquals(AmityError.PERMISSION_DENIED.code,
            errorCode(channels.getChannel("board").firstOrError()))

        fun search(query: String, build: AmityChannelSearchQuery.Builder.() -> Unit = {}) =
            AmityChannelSearchQuery.Builder().withQuery(query).apply(build).build().query().blockingGet().map { it.getChannelId() }
        assertEquals(listOf("tuesday-live", "lisbon-chapter"), search("") { types(listOf(AmityChannel.Type.COMMUNITY, AmityChannel.Type.LIVE)) })
        assertEquals(listOf("ana-ben", "announcements"), search("") { memberOnly(true); types(listOf(AmityChannel.Type.CONVERSATION, AmityChannel.Type.BROADCAST)) })
        assertEquals(listOf("announcements"), search("announce"))
    }

    @Test
    fun messagesAreSearchedInTheChannelsTheUserReads() {
        fun search(query: String, build: AmityMessageSearchQuery.Builder.() -> Unit = {}) =
            AmityMessageSearchQuery.Builder(query).apply(build).build().query().blockingGet().map { it.uniqueId() }
        assertEquals(listOf("m-li-2", "m-li-1", "m-ab-3", "m-ab-1"), search("meeting"))
        assertEquals(listOf("m-ab-3"), search("meeting") { channelId("ana-ben"); userIds(listOf("ana")); tags(listOf("meeting")) })
        assertEquals(AmityError.PERMISSION_DENIED.code,
            errorCode(AmityMessageSearchQuery.Builder("budget").channelId("board").build().query()))
    }

    @Test
    fun productsAreReadFromTheCatalogue() {
        val products = AmityCoreClient.newProductRepository()
        val badge = products.getProduct("p-badge").blockingFirst()
        assertEquals("Member badge" to 4.0, badge.productName to badge.price)
        assertEquals(AmityError.ITEM_NOT_FOUND.code, errorCode(products.getProduct("p-none").firstOrError()))
        // the inactive and the deleted notebooks are left out
        assertEquals(listOf("p-notebook"), products.searchProduct("NOTEBOOK").loaded(1).map { it.productId })
    }

    @Test
    fun linkPreviewsSettingsAndContentChecksFollowTheNetwork() {
        val preview = AmityCoreClient.getLinkPreviewMetadata("https://www.welvodex.example/events/spring-conference").blockingGet()
        assertEquals(listOf("Spring conference 2025", "https://www.welvodex.example/img/spring.png", "welvodex.example"),
            listOf(preview.title, preview.imageUrl, preview.domain))
        assertEquals(AmityError.ITEM_NOT_FOUND.code, errorCode(AmityCoreClient.getLinkPreviewMetadata("https://unknown.invalid/")))

        assertTrue(AmityCoreClient.getContentCheck().blockingGet().isBlockedWordCheckEnabled)
        assertEquals("https://share.welvodex.example", AmityCoreClient.getShareableLinkConfiguration().blockingGet().domain)
        AmityCoreClient.validateTexts(listOf("See you at the meeting")).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(AmityError.BAN_WORD_FOUND.code, errorCode(AmityCoreClient.validateTexts(listOf("fine", "a Scam offer"))))
        AmityCoreClient.validateUrls(listOf("https://shop.welvodex.example/badge")).blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(AmityError.LINK_NOT_ALLOWED.code, errorCode(AmityCoreClient.validateUrls(listOf("https://elsewhere.invalid"))))
    }

    @Test
    fun presenceOnTheNetworkAndInARoomFollowsTheHeartbeats() {
        val presence = AmityCoreClient.presence()
        assertFalse(presence.isEnabled().blockingGet())
        presence.enable().blockingAwait(10, TimeUnit.SECONDS)
        assertTrue(presence.isEnabled().blockingGet())

        val room = AmityCoreClient.newRoomPresenceRepository().roomId("room-weekly")
        assertEquals(0, room.getOnlineUsersCount().blockingGet())
        room.startHeartbeat().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(1, room.observeOnlineUsersCount(1).filter { it == 1 }.timeout(10, TimeUnit.SECONDS).blockingFirst())
        room.stopHeartbeat()
        assertEquals(AmityError.ITEM_NOT_FOUND.code,
            errorCode(AmityCoreClient.newRoomPresenceRepository().roomId("room-none").getOnlineUsersCount()))
    }

    @Test
    fun theUsersPendingInvitationsAreListed() {
        val mine = AmityCoreClient.newInvitationRepository().getMyCommunityInvitations().loaded(1)
        assertEquals(listOf("com-founders"), mine.map { it.getTargetId() })
    }

    @Test
    fun liveReactionsAndCuratedPoolsReachTheirTargets() {
        val sent = AmityCoreClient.newLiveReactionRepository().getReactions("post-weekly", AmityLiveReactionReferenceType.POST).test()
        AmityCoreClient.newLiveReactionRepository()
            .createRoomReaction("room-weekly", "post-weekly", AmityLiveReactionReferenceType.POST, "like")
        // the batch is handed on once the server has taken it
        sent.awaitCount(1)
        assertEquals("like", sent.values().single().single().reactionName)
        val received = backend.area<LiveArea>().reactions.getValue("rooms/room-weekly").single()
        assertEquals("ana" to "like", received.get("userId").asString to received.get("reactionName").asString)

        val pool = AmityCoreClient.newCuratedContentRepository().getPool("featured", 5).blockingGet()
        assertEquals("Featured this week", pool.topic.topicName)
        assertEquals(AmityError.ITEM_NOT_FOUND.code, errorCode(AmityCoreClient.newCuratedContentRepository().getPool("none")))
    }

    private companion object {
        const val API_KEY = "test-api-key"
    }
}
