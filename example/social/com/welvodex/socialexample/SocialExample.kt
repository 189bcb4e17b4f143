/*
 * Runs one command a line against the social SDK inside Robolectric, with both backends on
 * loopback. run starts the app backend and the social backend and prints each change the social
 * backend reports. It then points the SDK's http, upload and realtime endpoints at that backend,
 * sets the SDK up and passes each line's words to call. call dispatches on the first word to the
 * SDK's public clients, use cases, repositories or remote data stores, or to the backend itself;
 * show and describe turn the results into text. Realtime commands keep live collections open in
 * watches between lines, so realtime.new reports on collections opened by earlier lines.
 */
package com.welvodex.socialexample

import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityBroadcastChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityChannelSearchQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityCommunityChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityConversationChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityLiveChannelQuery
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageSearchQuery
import androidx.paging.PagingData
import android.net.Uri
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.api.social.post.update.AmityPostUpdate
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.data.follow.FollowApi
import com.elvivik.socialcloud.sdk.model.chat.channel.ChannelCreateOption
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReasonType
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRemoteDataStore
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityQueryUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunitySearchUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.EventPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.ImagePostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.PollPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.TextPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.update.PostPinUseCase
import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import com.elvivik.socialcloud.sdk.api.chat.AmityChatClient
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearch
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentReviewQueueQuery
import com.elvivik.socialcloud.sdk.api.social.community.create.AmityCommunityCreator
import com.elvivik.socialcloud.sdk.api.social.member.search.AmityCommunityMemberSearch
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.infra.mqtt.OpenCollection
import com.elvivik.socialcloud.sdk.infra.mqtt.call
import com.elvivik.socialcloud.sdk.infra.mqtt.channelMessages
import com.elvivik.socialcloud.sdk.infra.mqtt.communityFeed
import com.elvivik.socialcloud.sdk.infra.mqtt.subscribeOnceConnected
import com.elvivik.socialcloud.sdk.model.core.events.AmityCommunityEvents
import com.elvivik.socialcloud.sdk.push.AmityFcm
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.appBackendLogin
import com.elvivik.socialcloud.sdk.social.firstPage
import com.welvodex.backend.AppBackend
import com.welvodex.socialbackend.SocialBackend
import com.welvodex.socialbackend.obj
import io.reactivex.rxjava3.core.Flowable
import com.welvodex.socialplus.BniBackendClient
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.TimeUnit
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.syvavia.ekosdk.internal.init.EkoSdkInitProvider

/**
 * The social SDK's example, with Robolectric as the Android host: starts the social backend
 * replacement and the app's backend on loopback, points the SDK at the first through the
 * socialcloud.endpoint.* settings, and runs the calls of the file named by -Dcalls (default
 * example/social-calls.txt), one a line ("command arguments", a quoted argument may hold spaces),
 * through the SDK's public API, printing what each returns (= ...) or its error (! ...).
 */
@RunWith(RobolectricTestRunner::class)
class SocialExample {

    /**
     * A getter, so each use reads the application of the running Robolectric test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Both backends are created at the start of run, before any line reaches call.
     */
    private lateinit var social: SocialBackend
    private lateinit var app: AppBackend

    @Test
    fun run() {
        System.setProperty("socialplus.authSecret", "example-shared-secret")
        // Port 0 unless -DappPort is given, letting the system pick a free port; call reads the
        // actual port back through app.port().
        app = AppBackend(Integer.getInteger("appPort", 0), 3600)
        // start() returns the backend itself; its url and its realtime port feed the SDK's
        // endpoint settings below.
        social = SocialBackend(API_KEY, Integer.getInteger("port", 0)).start()
        // Each reported change prints its kind and the id field that idOf names, e.g. a post
        // change prints payload.postId; a payload without that field prints nothing after the
        // kind.
        social.listeners.add { kind, payload -> println("    changed $kind ${payload.get(idOf(kind))?.asString.orEmpty()}") }
        // The endpoint settings are all in place before the SDK's init provider and setup run
        // below.
        listOf("http", "upload").forEach { System.setProperty("socialcloud.endpoint.$it", social.url) }
        // The realtime server is started here and its port handed to the SDK, with loopback as the
        // mqtt host.
        System.setProperty("socialcloud.endpoint.mqtt", "127.0.0.1")
        System.setProperty("socialcloud.endpoint.mqtt.port", social.startRealtime().port.toString())
        // Creates and attaches the SDK's init content provider before AmityCoreClient.setup is
        // called.
        Robolectric.setupContentProvider(EkoSdkInitProvider::class.java)
        // blockingAwait with a timeout returns false instead of throwing if setup takes longer
        // than 10 s.
        AmityCoreClient.setup(API_KEY, AmityEndpoint.SG).blockingAwait(10, TimeUnit.SECONDS)
        try {
            // Lines are trimmed; blank ones and those starting with # are skipped.
            File(System.getProperty("calls", "example/social-calls.txt")).readLines()
                .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
                .forEach { line ->
                    println("> $line")
                    // A failing command, including a missing argument's IndexOutOfBoundsException
                    // or an unknown enum name, is caught here, so the remaining lines still run.
                    val answer = runCatching { call(words(line)) }
                    // Success prints "= " and the shown value; failure prints "! ", the
                    // exception's simple class name and its message.
                    println(answer.fold({ "  = ${show(it)}" }, { "  ! ${it.javaClass.simpleName}: ${it.message}" }))
                }
        } finally {
            // A server.stop line may already have stopped the social backend; anything thrown by
            // stopping it again is swallowed, so the app backend is still stopped.
            runCatching { social.stop() }
            app.stop()
        }
    }

    /**
     * The first word is the command and the rest are its arguments by position; the repositories
     * below are made fresh for each line.
     */
    private fun call(words: List<String>): Any? {
        val (command, args) = words.first() to words.drop(1)
        val feeds = AmitySocialClient.newFeedRepository()
        val comments = AmitySocialClient.newCommentRepository()
        val events = AmitySocialClient.newEventRepository()
        val posts = AmitySocialClient.newPostRepository()
        val communities = AmitySocialClient.newCommunityRepository()
        val users = AmityCoreClient.newUserRepository()
        val reactions = AmityCoreClient.newReactionRepository()
        val channels = AmityChatClient.newChannelRepository()
        // Arms block on their Rx results and return a value or text for run to print. Several
        // chain a read after the change with andThen, so what prints is the state read back after
        // it. Paged queries return only their first page, through firstPage.
        return when (command) {
            // the member signs in to the app's backend; the app caches its JWT and the token URL
            "app.login" -> {
                // Signs in to the app's backend with the line's two arguments; the JWT and the
                // backend's token URL are cached so that a later login without an explicit token
                // can fetch one through them.
                val jwt = appBackendLogin(app.port(), args[0], args[1])
                BniBackendClient.cacheBniContext(context, jwt, "http://127.0.0.1:${app.port()}/social-api/auth-token")
                "member signed in to the app's backend"
            }
            "login" -> {
                // Arguments are the user id, an optional display name defaulting to the user id,
                // and an optional auth token. Without a third argument the token is fetched
                // through the context app.login cached, and a null token is left unset. For
                // example, login u1 uses u1 as the display name and a fetched token.
                val builder = AmityCoreClient.login(args[0], null).displayName(args.getOrElse(1) { args[0] })
                (if (args.size > 2) args[2] else BniBackendClient.fetchAuthToken(context))?.let { builder.authToken(it) }
                // Waits up to 10 s, then reports the session state, user id and user type.
                builder.build().submit().blockingAwait(10, TimeUnit.SECONDS)
                session()
            }
            "login.visitor" -> AmityCoreClient.loginAsVisitor(object : com.elvivik.socialcloud.sdk.model.core.session.SessionHandler {
                // A visitor session whose handler does nothing when the SDK asks it to renew the
                // access token.
                override fun sessionWillRenewAccessToken(accessTokenRenewal: com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewal) {}
            }).build().submit().blockingAwait(10, TimeUnit.SECONDS).let { session() }
            "login.accessToken" -> AmityCoreClient.loginWithAccessToken(social.issueAccessToken(args[0])).build().submit()
                .blockingAwait(10, TimeUnit.SECONDS).let { session() }
            "session" -> session()
            "logout" -> AmityCoreClient.logout().blockingAwait(10, TimeUnit.SECONDS).let { session() }
            "push.register" -> AmityFcm.create().setup(args[0]).andThen(AmityCoreClient.registerPushNotification())
                .blockingAwait(10, TimeUnit.SECONDS).let { "registered for push" }
            "push.unregister" -> AmityCoreClient.unregisterPushNotification().blockingAwait(10, TimeUnit.SECONDS).let { "unregistered" }

            "user.get" -> AmityCoreClient.newUserRepository().getUser(args[0]).blockingFirst()
            "user.me" -> AmityCoreClient.getCurrentUser().blockingFirst()
            "user.edit" -> AmityCoreClient.editUser().description(args[0]).build().apply().blockingGet().let { "${show(it)}: ${it.description}" }
            "user.search" -> AmityUserSearch.Builder().apply { if (args.isNotEmpty()) sortBy(AmityUserSortOption.valueOf(args[0])) }
                .build().query().firstPage()
            "user.follow" -> users.follow(args[0]).andThen(users.getFollowInfo(args[0]).firstOrError()).blockingGet()
                .let { "${args[0]}: followers=${it.followerCount} following=${it.followingCount} mine=${it.status}" }
            "user.unfollow" -> users.unfollow(args[0]).andThen(users.getFollowInfo(args[0]).firstOrError()).blockingGet()
                .let { "${args[0]}: followers=${it.followerCount} following=${it.followingCount} mine=${it.status}" }
            // no repository call blocks a user: FollowApi's path, as the SDK's remote data stores call it
            "user.block" -> AmityHttpClient.get(FollowApi::class).flatMap { it.blockUser(args[0]) }.blockingGet()
                .follows.map { "${it.sourceUserId} ${it.status} ${it.targetUserId}" }

            "feed.user" -> feeds.getUserFeed(args[0]).apply { if (args.size > 1) sortBy(AmityUserFeedSortOption.valueOf(args[1])) }
                .build().query().firstPage()
            "feed.mine" -> feeds.getMyFeed().build().query().firstPage()
            "feed.forYou" -> feeds.getForYouFeed().firstPage()
            "feed.global" -> feeds.getGlobalFeed().build().query().firstPage()
            // the custom-ranking query's builder has no members yet: its remote data store call
            "feed.customRanking" -> PostRemoteDataStore().getCustomRankingPosts(false, 20, null).blockingGet().posts.map { it.postId }
            "feed.community" -> feeds.getCommunityFeed(args[0]).build().query().firstPage()

            // posts through the SDK's use cases, as the UI kit's composer does (no public creator is built)
            "post.text" -> TextPostCreateUseCase().execute("community", args[0], args[1], null, null, null).blockingGet().let(::describe)
            "post.image" -> {
                // Writes an 8 by 8 PNG to a temporary file to serve as the uploaded image.
                val png = File.createTempFile("upload", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
                // blockingLast takes the final upload state; any state other than COMPLETE fails
                // the cast, and the line prints as an error.
                val image = (FileRepository().uploadImage("image", Uri.fromFile(png)).blockingLast() as AmityUploadResult.COMPLETE).file
                // The uploaded file is the post's only image, posted to the community named by
                // args[0].
                ImagePostCreateUseCase().execute("community", args[0], listOf(image), args[1], null, null, null).blockingGet().let(::describe)
            }
            "post.poll" -> PollPostCreateUseCase().execute("community", args[0], args[1], args[2], null, null, null, null).blockingGet().let(::describe)
            "post.event" -> EventPostCreateUseCase().execute("community", args[0], args[1], args[2], null, null, null, null).blockingGet().let(::describe)
            "post.get" -> AmitySocialClient.newPostRepository().getPost(args[0]).blockingFirst().let(::describe)
            "post.edit" -> AmityPostUpdate.Builder(args[0]).text(args[1]).build().apply().andThen(posts.getPost(args[0])).blockingFirst().let(::describe)
            "post.react" -> reactions.addReaction(AmityReactionReferenceType.POST, args[0], args[1]).andThen(posts.getPost(args[0])).blockingFirst().let(::describe)
            "post.unreact" -> reactions.removeReaction(AmityReactionReferenceType.POST, args[0], args[1]).andThen(posts.getPost(args[0])).blockingFirst().let(::describe)
            "post.pin" -> PostPinUseCase().execute(args[0], args.getOrNull(1)).andThen(posts.getPost(args[0])).blockingFirst().let(::describe)
            // flag and delete: only the remote data store has them (no repository or use case calls it)
            "post.flag" -> PostRemoteDataStore().flagPost(args[0], FlagContentRequest(AmityContentFlagReasonType.OTHERS.wireValue)).blockingGet()
                .posts.first().let { "${it.postId} flagCount=${it.flagCount}" }
            "post.delete" -> PostRemoteDataStore().deletePost(args[0], false).blockingGet().let { "deleted" }

            // created as the UI kit's comment tray does; a reply names its parent
            "comment.create" -> CommentRepository().createComment("post", args[0], args.getOrNull(2), null,
                JsonObject().apply { addProperty("text", args[1]) }, listOf("text"), null, null, null).blockingGet()
            "comment.latest" -> CommentRepository().getLatestComment(args[0], "post", false).blockingGet()
            "comment.get" -> comments.getComment(args[0]).timeout(10, TimeUnit.SECONDS).blockingFirst()
            "comment.getByIds" -> comments.getCommentByIds(args.toSet()).blockingFirst()
            "comment.edit" -> comments.editComment(args[0]).text(args[1]).build().apply().blockingGet()
            "comment.flag" -> comments.flagComment(args[0]).blockingAwait().let { "flagged" }
            "comment.unflag" -> comments.unflagComment(args[0]).blockingAwait().let { "unflagged" }
            "comment.delete" -> comments.softDeleteComment(args[0]).blockingAwait().let { "deleted" }
            "comment.reviewQueue" -> AmityCommentReviewQueueQuery.Builder(args[0]).build().query().firstPage()
            "comment.approve" -> comments.approveComment(args[0]).blockingAwait().let { "approved" }
            "comment.decline" -> comments.declineComment(args[0], args.getOrNull(1)).blockingAwait().let { "declined" }

            "community.create" -> AmityCommunityCreator.Builder(args[0]).description(args[1])
                .categoryIds(args.drop(2)).build().create().blockingGet()
                .let { "${it.displayName} public=${it.isPublic} members=${it.memberCount} joined=${it.isJoined} categories=${it.categoryIds}" }
            "community.join" -> communities.joinCommunity(args[0]).andThen(communities.getCommunity(args[0])).blockingFirst()
                .let { "${it.displayName} joined=${it.isJoined} members=${it.memberCount}" }
            "community.leave" -> communities.leaveCommunity(args[0]).andThen(communities.getCommunity(args[0])).blockingFirst()
                .let { "${it.displayName} joined=${it.isJoined} members=${it.memberCount}" }
            "community.search" -> CommunitySearchUseCase().execute(args[0], "", AmityCommunityFilter.ALL, AmityCommunitySortOption.DISPLAY_NAME, null, false)
                .firstPage().map { it.displayName }
            "community.inCategory" -> CommunityQueryUseCase().execute("", args[0], AmityCommunityFilter.ALL, AmityCommunitySortOption.DISPLAY_NAME, null, false)
                .firstPage().map { it.displayName }
            "community.categories" -> communities.getCommunity(args[0]).blockingFirst().getCategories().map { it.name }
            "community.members" -> AmityCommunityMemberSearch.Builder(args[0], args.getOrElse(1) { "" }).build().query().firstPage()
                .map { "${it.getUserId()} ${it.getRoles()}" }

            "event.list" -> events.getEvents().apply {
                // The origin filter applies only when both type and id are given; with a single
                // argument it is ignored and the query runs unfiltered.
                if (args.size > 1) originType(AmityEventOriginType.valueOf(args[0])).originId(args[1])
            }.build().query().firstPage()
            "event.get" -> events.getEvent(args[0]).blockingFirst()
            "event.create" -> {
                // Arguments are origin type, origin id, title, start in days from now, length in
                // hours and an optional description. event.create COMMUNITY c1 Meetup 2 3 starts
                // two days from now at the current time of day and ends three hours later; a
                // non-numeric day or hour count throws NumberFormatException.
                val start = DateTime.now().plusDays(args[3].toInt())
                events.createEvent().originType(AmityEventOriginType.valueOf(args[0])).originId(args[1]).title(args[2])
                    .description(args.getOrElse(5) { "" }).startTime(start).endTime(start.plusHours(args[4].toInt()))
                    .build().create().blockingGet()
            }
            "event.delete" -> events.deleteEvent(args[0]).blockingAwait().let { "deleted" }
            "event.rsvp" -> events.getEvent(args[0]).blockingFirst().createRSVP(AmityEventResponseStatus.valueOf(args[1])).blockingGet()
                .let { "${it.getRsvpId()} ${it.getStatus()}" }
            "event.changeRsvp" -> events.getEvent(args[0]).blockingFirst().updateRSVP(AmityEventResponseStatus.valueOf(args[1])).blockingGet()
                .let { "${it.getRsvpId()} ${it.getStatus()}" }
            "event.rsvps" -> events.getEvent(args[0]).blockingFirst().getRSVPs().firstPage().map { "${it.getRsvpId()} ${it.getStatus()}" }
            "event.myRsvp" -> events.getEvent(args[0]).blockingFirst().getMyRSVP().blockingGet().let { "${it.getRsvpId()} ${it.getStatus()}" }

            "story.active" -> AmitySocialClient.newStoryRepository().getActiveStories(AmityStory.TargetType.COMMUNITY, args[0]).blockingFirst()
                .map { "${it.getStoryId()} by ${it.creatorId}" }
            // the views go out with the SDK's analytics (every 10 s); the global story feed then leaves the community out of the unseen targets
            "story.seen" -> {
                val stories = AmitySocialClient.newStoryRepository()
                // Marks every story that is currently active in the community as seen, through the
                // same repository that listed them.
                stories.getActiveStories(AmityStory.TargetType.COMMUNITY, args[0]).blockingFirst().forEach(stories::markAsSeen)
                // Reads the first 20 targets of the global story feed that have unseen stories,
                // asking the remote data store anew on each call.
                fun unseen() = StoryTargetRemoteDataStore().getGlobalFeed("unseen", 20, null).blockingGet().storyTargets.orEmpty().map { it.targetPublicId }
                // Polls every 500 ms for up to 25 s until the community drops out of the unseen
                // list. The list is read again for the result, so it still names the community if
                // the deadline passed first.
                val deadline = System.currentTimeMillis() + 25_000
                while (args[0] in unseen() && System.currentTimeMillis() < deadline) Thread.sleep(500)
                "unseen story targets: ${unseen()}"
            }

            // created and joined as the UI kit's chat pages do
            "channel.conversation" -> ChannelRepository().createConversationChannel(ChannelCreateOption(userIds = args)).blockingGet()
                .let { "${it.getChannelId()} members=${it.getMemberCount()}" }
            "channel.join" -> ChannelRepository().joinChannel(args[0]).blockingGet().let { "${it.getChannelId()} members=${it.getMemberCount()}" }
            "message.send" -> MessageRepository().createMessage(channels.getChannel(args[0]).blockingFirst().getDefaultSubChannelId(), null, null, null,
                AmityMessage.DataType.TEXT.apiKey, JsonObject().apply { addProperty("text", args[1]) }, AmityTags(), null, emptyList())
                .blockingAwait(10, TimeUnit.SECONDS).let { "sent" }
            "message.list" -> MessageRepository().getMessagePagingData(channels.getChannel(args[0]).blockingFirst().getDefaultSubChannelId(), false, null,
                AmityTags(), AmityTags(), null, null, AmityMessageQuerySortOption.LAST_CREATED, null).firstPage()
                .map { "${it.userId}: ${it.data.rawData?.get("text")?.asString}" }
            "channel.query" -> when (args[0]) {
                "conversation" -> AmityConversationChannelQuery.Builder().build().query()
                "community" -> AmityCommunityChannelQuery.Builder().filter(AmityChannelFilter.ALL).build().query()
                "live" -> AmityLiveChannelQuery.Builder().build().query()
                else -> AmityBroadcastChannelQuery.Builder().filter(AmityChannelFilter.MEMBER).build().query()
            }.firstPage().map { "${it.getChannelId()} (${it.getDisplayName()})" }
            "channel.get" -> channels.getChannel(args[0]).blockingFirst()
                .let { "${it.getChannelId()} (${it.getDisplayName()})" }
            "channel.search" -> AmityChannelSearchQuery.Builder().withQuery(args.getOrElse(0) { "" })
                .apply { if (args.size > 1) types(args.drop(1).map { AmityChannel.Type.valueOf(it) }) }
                .build().query().blockingGet().map { it.getChannelId() }
            "message.search" -> AmityMessageSearchQuery.Builder(args[0]).apply { if (args.size > 1) channelId(args[1]) }
                .build().query().blockingGet().map { it.uniqueId() }
            "product.get" -> AmityCoreClient.newProductRepository().getProduct(args[0]).blockingFirst()
                .let { "${it.productId} ${it.productName} ${it.price}" }
            "product.search" -> AmityCoreClient.newProductRepository().searchProduct(args[0]).firstPage().map { it.productId }
            "presence.enable" -> AmityCoreClient.presence().enable().blockingAwait(10, TimeUnit.SECONDS)
                .let { "presence enabled=${AmityCoreClient.presence().isEnabled().blockingGet()}" }
            "presence.room" -> AmityCoreClient.newRoomPresenceRepository().roomId(args[0]).let { room ->
                room.startHeartbeat().blockingAwait(10, TimeUnit.SECONDS)
                "online in ${args[0]}: " + room.observeOnlineUsersCount(1).filter { it > 0 }.timeout(10, TimeUnit.SECONDS)
                    .blockingFirst().also { room.stopHeartbeat() }
            }
            "presence.count" -> AmityCoreClient.newRoomPresenceRepository().roomId(args[0]).getOnlineUsersCount().blockingGet()
            "invitation.mine" -> AmityCoreClient.newInvitationRepository().getMyCommunityInvitations().firstPage().map { it.getTargetId() }
            "liveReaction.send" -> {
                // Subscribes to the post's live reactions before sending one, so the test
                // subscriber records the reaction this command sends; args[1] is the post and
                // args[2] the reaction name.
                val received = AmityCoreClient.newLiveReactionRepository().getReactions(args[1], AmityLiveReactionReferenceType.POST).test()
                AmityCoreClient.newLiveReactionRepository().createRoomReaction(args[0], args[1], AmityLiveReactionReferenceType.POST, args[2])
                // Waits a bounded time for at least one list of reactions to arrive.
                received.awaitCount(1)
                // Each emission is a list of reactions, so the lists are flattened into one list
                // of names.
                received.values().flatten().map { it.reactionName }
            }
            "curated.pool" -> AmityCoreClient.newCuratedContentRepository().getPool(args[0], 5).blockingGet().topic.topicName
            "link.preview" -> AmityCoreClient.getLinkPreviewMetadata(args[0]).blockingGet().let { "${it.title} ${it.domain}" }
            "settings.contentCheck" -> AmityCoreClient.getContentCheck().blockingGet().let { "blocked words checked=${it.isBlockedWordCheckEnabled}" }
            "settings.shareableLink" -> AmityCoreClient.getShareableLinkConfiguration().blockingGet().domain
            "text.validate" -> AmityCoreClient.validateTexts(args).blockingAwait(10, TimeUnit.SECONDS).let { "texts allowed" }
            "url.validate" -> AmityCoreClient.validateUrls(args).blockingAwait(10, TimeUnit.SECONDS).let { "links allowed" }
            // realtime: the member subscribes to a channel and a community and keeps their live
            // collections open; what another member writes through its own app shows up in them
            "realtime.channel" -> AmityChatClient.newChannelRepository().getChannel(args[0]).blockingFirst().let { channel ->
                channel.subscription().subscribeOnceConnected()
                // Keeps the channel's message collection open as a watch, showing each message by
                // id and sender; realtime.new later reports the messages that arrive in it.
                watch("channel ${args[0]}", channelMessages(channel)) { "${it.uniqueId()} from ${it.userId}" }
            }
            "realtime.community" -> CommunityRepository().let { communities ->
                communities.fetchAndSave(args[0]).blockingAwait(10, TimeUnit.SECONDS)
                // fetchAndSave first stores the community locally so the local lookup finds it;
                // the subscription then asks for community events once the realtime connection is
                // up.
                communities.getCommunityById(args[0])!!.subscription(AmityCommunityEvents.COMMUNITY).subscribeOnceConnected()
                // Keeps the community's feed open as a watch, each item shown through show.
                watch("community ${args[0]}", communityFeed(args[0])) { show(it) }
            }
            "other.message" -> social.call(social.issueAccessToken(args[0]), "POST", "api/v5/messages",
                obj("subChannelId" to args[1], "dataType" to "text", "data" to obj("text" to args[2])).toString())
                .let { "${args[0]} sent a message" }
            "other.post" -> social.call(social.issueAccessToken(args[0]), "POST", "api/v4/posts",
                obj("targetType" to "community", "targetId" to args[1], "dataType" to "text", "data" to obj("text" to args[2])).toString())
                .let { "${args[0]} posted" }
            // what the open collections show now that they did not show when opened (no new query)
            "realtime.new" -> {
                // Waits up to 10 s, checking every 100 ms, until every open watch has at least one
                // new item, then lists each watch's new items. With no watches the wait ends at
                // once and the result is empty.
                val deadline = System.currentTimeMillis() + 10_000
                while (watches.any { it.fresh().isEmpty() } && System.currentTimeMillis() < deadline) Thread.sleep(100)
                watches.map { "${it.name}: ${it.fresh()}" }
            }

            // the local database answers for what was read once the server is gone
            "server.stop" -> social.stop().let { "social backend stopped" }
            else -> error("unknown command $command")
        }
    }

    /** An open live collection, and the items it showed when opened. */
    private class Watch(val name: String, val shown: () -> List<String>) {
        /**
         * Snapshot taken when the Watch is created, which watch does only after waiting for the
         * first page.
         */
        private val before = shown().toSet()
        /**
         * Items shown now that were not in the snapshot, in their current order: a snapshot of {a,
         * b} and a current [c, a, b] give [c].
         */
        fun fresh() = shown() - before
    }

    /**
     * Every watch opened during the run, none ever removed; realtime.new waits on all of them.
     */
    private val watches = mutableListOf<Watch>()

    /**
     * Keeps the collection open through OpenCollection and waits up to 10 s for its first items,
     * so the server's first page already counts as shown. If nothing arrives in time, the snapshot
     * is empty and everything the collection shows later counts as new.
     */
    private fun <T : Any> watch(name: String, collection: Flowable<PagingData<T>>, show: (T) -> String): String {
        val open = OpenCollection(collection)
        // its first page comes from the server after the local store's first (empty) read
        val deadline = System.currentTimeMillis() + 10_000
        while (open.items.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // Registers the watch, then reports how many items the collection held when it was opened.
        return Watch(name) { open.items.map(show) }.also { watches += it }.let { "$name: ${open.items.size} items, kept open" }
    }

    /**
     * Post id, its type with its children's types in brackets, creator, text, reactions, own
     * reactions and pinned product. The text comes from TEXT data, otherwise from the raw data's
     * text field, otherwise it is empty.
     */
    private fun describe(post: AmityPost) = "${post.uniqueId()} ${post.type.apiKey}${post.children.map { it.type.apiKey }} by ${post.getCreatorId()}: " +
        "'${(post.data as? AmityPost.Data.TEXT)?.getText() ?: post.data.rawData?.get("text")?.asString.orEmpty()}' reactions=${post.reactions} mine=${post.myReactions} pinnedProduct=${post.pinnedProductId}"

    /**
     * The session state's class name stands for the state, followed by the current user id and
     * user type.
     */
    private fun session() = "${AmityCoreClient.getCurrentSessionState().javaClass.simpleName} user=${AmityCoreClient.getUserId()} " +
        "type=${AmityCoreClient.getCurrentUserType()}"

    /**
     * A list shows its size and then each element shown the same way, e.g. two users as 2 [u1
     * (n1), u2 (n2)]; other types use toString, and null shows as null.
     */
    private fun show(value: Any?): String = when (value) {
        is List<*> -> "${value.size} " + value.joinToString(", ", "[", "]") { show(it) }
        is AmityUser -> "${value.getUserId()} (${value.getDisplayName()})"
        is AmityPost -> "${value.uniqueId()} by ${value.getCreatorId()}"
        is AmityComment -> "${value.getCommentId()} ${value.getApprovalStatus()} reply-to=${value.getParentId()} '${value.data.get("text")?.asString.orEmpty()}'"
        is AmityEvent -> "${value.eventId} '${value.title}' ${value.status} going=${value.rsvpCount} interested=${value.interestedCount}"
        else -> value.toString()
    }

    /**
     * Names the payload field that holds the changed item's id: a kind not listed here uses the
     * kind plus Id, so comment gives commentId.
     */
    private fun idOf(kind: String) = when (kind) {
        "user" -> "userId"
        "follow" -> "to"
        "analytics" -> "contentId"
        "channelMember" -> "userId"
        else -> "${kind}Id"
    }

    /** The words of a line; "a quoted text" is one word. */
    private fun words(line: String) = Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()

    /**
     * One key serves both SocialBackend and AmityCoreClient.setup, so the SDK is set up with the
     * key the backend was started with.
     */
    private companion object {
        const val API_KEY = "example-api-key"
    }
}
