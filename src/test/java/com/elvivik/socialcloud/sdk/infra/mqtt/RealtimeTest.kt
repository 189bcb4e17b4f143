/*
 * Robolectric tests of the SDK's realtime path against a SocialBackend whose MQTT broker runs on
 * loopback with TLS. setUp points the HTTP and MQTT endpoints and port at it and logs ana in.
 * tearDown closes every open collection, logs out and waits for NotLoggedIn. Writes by another
 * member go through the call extension, which sends plain HTTP with that member's token.
 * OpenCollection keeps a paging flow collected into a PagingDataPresenter, and awaitItem polls its
 * snapshot until the expected id shows up. The helper functions below build the live collections
 * and wait for the topic subscription.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt

import androidx.paging.LoadState
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.events.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.data.post.PostModelMapper
import com.elvivik.socialcloud.sdk.social.data.post.paging.CommunityPostMediator
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.paging.DynamicQueryStreamPagerCreator
import co.amity.rxbridge.toRx3
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5ConnAckException
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider
import com.welvodex.socialbackend.SocialBackend
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Realtime: the SDK's MQTT client connects to the social backend stand-in's broker (TLS on
 * loopback) with the session the backend issued, subscribes, and what another member writes
 * through the backend reaches the logged-in member's open live collections without a new query;
 * a revoked session's connection is refused.
 */
// the live collections first: the SDK's realtime client, state of the whole process, then starts
// from nothing
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class RealtimeTest {

    /**
     * Backend and broker are started per test instance. The broker's port is only known after
     * start.
     */
    private val backend = SocialBackend(API_KEY).start()
    private val broker = backend.startRealtime()
    /**
     * Every collection opened through live is listed here, so tearDown can cancel its collecting
     * job.
     */
    private val collecting = mutableListOf<OpenCollection<*>>()

    @Before
    fun setUp() {
        System.setProperty("socialcloud.endpoint.http", backend.url)
        System.setProperty("socialcloud.endpoint.upload", backend.url)
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        System.setProperty("socialcloud.endpoint.mqtt.port", broker.port.toString())
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        AmityCoreClient.setup(API_KEY, AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
        // ana logs in without a session handler.
        AmityCoreClient.login("ana", null).build().submit().blockingAwait(10, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        collecting.forEach { it.close() }
        AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS)
        AmityCoreClient.observeSessionState().filter { it == SessionState.NotLoggedIn }.blockingFirst()
        backend.stop()
        listOf("http", "upload", "mqtt", "mqtt.port").forEach { System.clearProperty("socialcloud.endpoint.$it") }
    }

    @Test
    fun aMessageAndAPostOfAnotherMemberReachTheOpenLiveCollections() {
        val bob = backend.issueAccessToken("bob")
        // bob creates a conversation that includes ana. The channel id is read from the first
        // element of "channels".
        val channelId = backend.call(bob, "POST", "api/v3/channels/conversation", """{"userIds":["ana"]}""")
            .getAsJsonArray("channels")[0].asJsonObject.get("channelId").asString

        val channel = AmityChatClient.newChannelRepository().getChannel(channelId).blockingFirst()
        // The topic subscription is made before the collection opens, so later messages on the
        // channel are delivered.
        channel.subscription().subscribeOnceConnected()
        val messages = live(channelMessages(channel)) { it.uniqueId() }

        val communityId = backend.call(bob, "POST", "api/v3/communities", """{"displayName":"Realtime club","userIds":["ana"]}""")
            .getAsJsonArray("communities")[0].asJsonObject.get("communityId").asString
        // getCommunityById reads the local store, so the community is fetched and saved first, or
        // the !! would throw.
        CommunityRepository().fetchAndSave(communityId).blockingAwait(10, TimeUnit.SECONDS)
        CommunityRepository().getCommunityById(communityId)!!.subscription(AmityCommunityEvents.COMMUNITY).subscribeOnceConnected()
        val posts = live(communityFeed(communityId)) { it.uniqueId() }

        // The post and the message are created only after both collections are open, so they can
        // arrive only through realtime, not through the first load.
        val postId = backend.call(bob, "POST", "api/v4/posts",
            """{"targetType":"community","targetId":"$communityId","dataType":"text","data":{"text":"hello club"}}""")
            .getAsJsonArray("posts")[0].asJsonObject.get("postId").asString
        val messageId = backend.call(bob, "POST", "api/v5/messages",
            """{"subChannelId":"${channel.getDefaultSubChannelId()}","dataType":"text","data":{"text":"hello Ana"}}""")
            .getAsJsonArray("messages")[0].asJsonObject.get("messageId").asString

        // Each wait allows up to 15 s.
        awaitItem(messages, messageId)
        awaitItem(posts, postId)
    }

    @Test
    fun aRevokedSessionsConnectionIsRefused() {
        val token = backend.issueAccessToken("ana")
        // The broker takes the user's internal "_id" from the backend's user record as the
        // username.
        val mid = backend.users.getValue("ana").get("_id").asString
        // Each call builds a new blocking MQTT 5 client with the default TLS config and connects
        // at once. A refused connection throws from connect.
        fun connect(password: String) = MqttClient.builder().useMqttVersion5().identifier("probe")
            .serverHost("127.0.0.1").serverPort(broker.port).sslWithDefaultConfig()
            .simpleAuth().username(mid).password(password.toByteArray()).applySimpleAuth()
            .buildBlocking().apply { connect() }

        // The same token connects before it is revoked, so the refusal below can only come from
        // the revocation.
        connect(token).disconnect()
        // the revoking that AmityCoreClient.secureLogout asks for
        backend.call(token, "DELETE", "api/v4/sessions", "")
        // If the connection were accepted, exceptionOrNull would be null and the cast would fail
        // the test.
        val refused = runCatching { connect(token) }.exceptionOrNull() as Mqtt5ConnAckException
        assertEquals(Mqtt5ConnAckReasonCode.BAD_USER_NAME_OR_PASSWORD, refused.mqttMessage.reasonCode)
    }

    /**
     * The returned function reads the collection's current items on each call, so callers can poll
     * it.
     */
    private fun <T : Any> live(collection: Flowable<PagingData<T>>, id: (T) -> String): () -> List<String> {
        val open = OpenCollection(collection).also { collecting += it }
        return { open.items.map(id) }
    }

    private fun awaitItem(items: () -> List<String>, id: String) {
        val deadline = System.currentTimeMillis() + 15_000
        // Polls every 100 ms for up to 15 s. The assertion message lists the ids present at the
        // end.
        while (id !in items() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertTrue("$id in ${items()}", id in items())
    }

    private companion object {
        const val API_KEY = "test-api-key"
    }
}

/** A channel's messages, newest first, as the SDK pages them. */
fun channelMessages(channel: AmityChannel): Flowable<PagingData<AmityMessage>> = MessageRepository().getMessagePagingData(
    channel.getDefaultSubChannelId(), false, null, AmityTags(), AmityTags(), false, null, AmityMessageQuerySortOption.LAST_CREATED, null,
)

/** A community's feed, newest first, as its mediator and paging DAO page it (no query builder calls them yet). */
fun communityFeed(communityId: String): Flowable<PagingData<AmityPost>> = DynamicQueryStreamPagerCreator(
    PagingConfig(pageSize = 20, enablePlaceholders = false),
    mediator = CommunityPostMediator(communityId, "lastCreated", false, AmityFeedType.PUBLISHED, emptyList(), emptyList(), true, true, null),
    pagingSourceFactory = {
        UserDatabase.get().communityPostPagingDao()
            .getCommunityPostPagingSource(communityId, AmityFeedType.PUBLISHED, false, "lastCreated", emptyList(), emptyList(), true, true)
    },
    mapper = PostModelMapper(),
).create().toRx3()

/** Subscribes once the SDK's realtime connection is up (it connects shortly after login). */
fun AmityTopicSubscription.subscribeOnceConnected() {
    // Errors are retried every 250 ms up to 60 times, about 15 s. blockingAwait returns false if
    // 20 s pass, and check then throws.
    val subscribed = subscribeTopic()
        .retryWhen { errors -> errors.delay(250, TimeUnit.MILLISECONDS).take(60) }
        .blockingAwait(20, TimeUnit.SECONDS)
    check(subscribed) { "the realtime connection is not up" }
}

/** A live collection kept open as a screen keeps it, its first page in: the items it shows now. */
class OpenCollection<T : Any>(collection: Flowable<PagingData<T>>) {

    /**
     * Only snapshot() is read, so the presenter ignores paging events. Dispatchers.Unconfined runs
     * its work on the collecting coroutine.
     */
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Unconfined) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    /**
     * Each PagingData the Flowable emits is handed to the presenter on an IO coroutine. The job
     * lives until close cancels it.
     */
    private val job = GlobalScope.launch(Dispatchers.IO) { collection.asFlow().collect { presenter.collectFrom(it) } }

    init {
        val deadline = System.currentTimeMillis() + 10_000
        // The constructor blocks for up to 10 s until the refresh load state is NotLoading,
        // meaning the first page is in. After the deadline it returns without failing.
        while (presenter.loadStateFlow.value?.refresh !is LoadState.NotLoading && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    /**
     * The items the presenter holds at the moment of the call.
     */
    val items: List<T> get() = presenter.snapshot().items

    fun close() = job.cancel()
}

/** A request of a member to the backend with the member's [token], as its own app would send it. */
fun SocialBackend.call(token: String, method: String, path: String, body: String): JsonObject {
    // Paths are given without a leading slash and appended directly to url.
    val connection = URL(url + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Authorization", "Bearer $token")
    connection.setRequestProperty("Content-Type", "application/json")
    // Requests with an empty body, like the session DELETE, send no body.
    if (body.isNotEmpty()) {
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    // The response must be a JSON object. For an error status, HttpURLConnection throws when
    // inputStream is read.
    return JsonParser.parseReader(connection.inputStream.reader()).asJsonObject
}
