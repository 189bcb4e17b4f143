/*
 * Each test drives one area of the SDK against the backend that SocialSdkRule starts for it. A
 * test logs a seeded user in first, then makes its calls as that user, and asserts either the
 * resulting state or the server's refusal. State is read back through the SDK, its local store, or
 * the backend's own stored JSON. Paged queries are read through firstPage, which waits until loads
 * settle. Expected refusals go through failure, which returns the server's message so a test can
 * match a fragment of it. The rule logs out and stops the backend after each test, so no state
 * carries over between tests.
 */
package com.elvivik.socialcloud.sdk.social

import android.net.Uri
import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.api.social.post.update.AmityPostUpdate
import com.elvivik.socialcloud.sdk.core.data.file.FileRepository
import com.elvivik.socialcloud.sdk.core.data.follow.FollowApi
import com.elvivik.socialcloud.sdk.model.core.file.upload.AmityUploadResult
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.PostRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRemoteDataStore
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityQueryUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.CommunitySearchUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.ImagePostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.PollPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.TextPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.update.PostPinUseCase
import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearch
import com.elvivik.socialcloud.sdk.api.social.AmitySocialClient
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentReviewQueueQuery
import com.elvivik.socialcloud.sdk.api.social.community.create.AmityCommunityCreator
import com.elvivik.socialcloud.sdk.api.social.member.search.AmityCommunityMemberSearch
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The social SDK's jobs through its public calls (or, where it has none, the use cases and data
 * stores the UI kit calls) against the social backend replacement: users, feeds, posts, comments,
 * communities, events and stories, each with the rule its server applies.
 */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {

    /**
     * JUnit only accepts a public field or method as a rule, and a Kotlin val compiles to a
     * private field, so the annotation is put on the getter.
     */
    @get:Rule
    val sdk = SocialSdkRule()

    /**
     * Returns the message of the AmityException the block threw, whether thrown directly or as the
     * cause of a wrapping exception from a blocking call. A block that succeeds throws
     * AssertionError, and so does any other kind of error. A null message becomes an empty string,
     * so the callers' contains checks then fail.
     */
    private fun failure(block: () -> Any?): String =
        (runCatching(block).exceptionOrNull()?.let { it as? AmityException ?: it.cause as? AmityException }
            ?: throw AssertionError("expected the server to refuse")).message.orEmpty()

    @Test
    fun usersAreReadEditedSearchedAndFollowed() {
        // Every SDK call below acts as this user, so login has to come before the first one.
        sdk.login("ben")
        assertEquals("Ana Silva", AmityCoreClient.newUserRepository().getUser("ana").blockingFirst().getDisplayName())

        // The result is checked in the backend's stored user rather than the SDK cache, so it
        // proves the edit reached the server.
        AmityCoreClient.editUser().description("Roofer").build().apply().blockingGet()
        assertEquals("Roofer", sdk.backend.user("ben").get("description").asString)

        // With no keyword the search returns all four seeded users, and the expected list also
        // fixes the order the server returns them in.
        val found = AmityUserSearch.Builder().build().query().firstPage().map { it.getUserId() }
        assertEquals(listOf("ana", "ben", "chloe", "declan"), found)
        assertTrue(failure { AmityCoreClient.newUserRepository().getUser("nobody").blockingFirst() }.contains("not found"))

        val users = AmityCoreClient.newUserRepository()
        // The follow is accepted at once rather than left pending, and the follower count goes
        // from 0 to 1 and back to 0 after the unfollow.
        users.follow("chloe").blockingAwait()
        assertEquals(AmityFollowStatus.ACCEPTED to 1, users.getFollowInfo("chloe").blockingFirst().let { it.status to it.followerCount })
        users.unfollow("chloe").blockingAwait()
        assertEquals(AmityFollowStatus.NONE to 0, users.getFollowInfo("chloe").blockingFirst().let { it.status to it.followerCount })
        // The server refuses a user following their own id.
        assertTrue(failure { users.follow("ben").blockingAwait() }.contains("itself"))
    }

    @Test
    fun feedsHoldWhatTheUserMayReadInTheirOrder() {
        sdk.login("ana")
        val feeds = AmitySocialClient.newFeedRepository()
        assertEquals(listOf("post-ben-own"), feeds.getUserFeed("ben").build().query().firstPage().map { it.uniqueId() })
        assertEquals(listOf("post-ana-own"), feeds.getMyFeed().build().query().firstPage().map { it.uniqueId() })
        // for you: others' posts that ana may read, the most reacted and commented first
        val forYou = feeds.getForYouFeed().firstPage().map { it.uniqueId() }
        // Only the first two places are checked, so other posts may follow them in any order.
        assertEquals(listOf("post-ben-own", "post-poll"), forYou.take(2))
        // A post from a private community the user isn't in is left out, and so is the user's own
        // post.
        assertTrue("post-founders" !in forYou && "post-ana-own" !in forYou)
        // global: her communities' posts, those of whom she follows (ben) and her own; a blocked user's left out
        assertEquals(setOf("post-welcome", "post-harbour", "post-event", "post-poll", "post-ben-own", "post-ana-own"),
            feeds.getGlobalFeed().build().query().firstPage().map { it.uniqueId() }.toSet())
        // The block goes through the internal follow API taken from the HTTP client. The global
        // feed above was read before this call, so it still holds the blocked user's post.
        AmityHttpClient.get(FollowApi::class).flatMap { it.blockUser("ben") }.blockingGet()
        assertTrue(feeds.getForYouFeed().firstPage().none { it.getCreatorId() == "ben" })
        // Reading the feed of a private community the user doesn't belong to is refused.
        assertTrue(failure { feeds.getCommunityFeed("com-founders").build().query().firstPage() }.contains("private"))
        // An unknown user's feed is refused whatever sort option is set.
        assertTrue(failure { feeds.getUserFeed("nobody").sortBy(AmityUserFeedSortOption.FIRST_CREATED).build().query().firstPage() }
            .contains("not found"))
    }

    @Test
    fun commentsAreCreatedEditedFlaggedReviewedAndDeletedByTheirRules() {
        sdk.login("ben")
        val comments = AmitySocialClient.newCommentRepository()
        // Creates a comment through the internal repository, with the data JSON {"text": text} and
        // the data type list ["text"]. Passing a parentId makes the comment a reply.
        fun create(postId: String, text: String, parentId: String? = null) = CommentRepository().createComment("post", postId, parentId, null,
            JsonObject().apply { addProperty("text", text) }, listOf("text"), null, null, null).blockingGet()
        val reply = create("post-welcome", "Welcome, Chloe!", "cmt-chloe-hi")
        assertEquals("cmt-chloe-hi", reply.getParentId())
        // The post's latest comment is now the reply just created.
        assertEquals(reply.getCommentId(), CommentRepository().getLatestComment("post-welcome", "post", false).blockingGet().getCommentId())
        assertTrue(failure { create("post-harbour", "") }.contains("needs text"))
        // All three ids come back from a single call.
        assertEquals(3, comments.getCommentByIds(setOf("cmt-ben-hello", "cmt-ana-reply", "cmt-chloe-hi")).blockingFirst().size)

        comments.editComment("cmt-ben-hello").text("Hello all").build().apply().blockingGet()
        // The edit returns the comment with its attachment as JSON, which carries the file id.
        val pictured = comments.editComment("cmt-ben-hello").attachments(AmityComment.Attachment.IMAGE("file-harbour")).build().apply().blockingGet()
        assertEquals("file-harbour", pictured.attachments[0].asJsonObject.get("fileId").asString)
        assertTrue(failure { comments.editComment("cmt-ben-hello").text("").build().apply().blockingGet() }.contains("needs text"))
        // Editing a comment written by someone else is refused.
        assertTrue(failure { comments.editComment("cmt-chloe-hi").text("mine now").build().apply().blockingGet() }.contains("author"))
        comments.flagComment("cmt-chloe-hi").blockingAwait()
        assertTrue(failure { comments.flagComment("no-such-comment").blockingAwait() }.contains("not found"))

        // ben moderates Growth Club, whose comments wait for approval
        val queue = AmityCommentReviewQueueQuery.Builder("com-growth").build()
        // Only the pending comment is in the community's review queue.
        assertEquals(listOf("cmt-declan-pending"), queue.query().firstPage().map { it.getCommentId() })
        comments.approveComment("cmt-declan-pending").blockingAwait()
        assertEquals(AmityCommentApprovalStatus.APPROVED, comments.getComment("cmt-declan-pending").blockingFirst().getApprovalStatus())
        // A fresh query is built here, and approval has taken the comment out of the queue.
        assertEquals(emptyList<String>(), AmityCommentReviewQueueQuery.Builder("com-growth").build().query().firstPage().map { it.getCommentId() })

        comments.softDeleteComment("cmt-ben-hello").blockingAwait()
        // The count is read from the backend's post store, so this is the server's count after the
        // soft delete, not a cached one.
        assertEquals(2, sdk.backend.area<com.welvodex.socialbackend.PostArea>().posts["post-welcome"]!!.get("commentsCount").asInt)
    }

    @Test
    fun editingACommentStillInReviewLeavesThePostsCommentCount() {
        // The comment count is seeded on the backend before login, so the SDK's first fetch of the
        // post already sees 1.
        sdk.backend.area<com.welvodex.socialbackend.PostArea>().posts["post-poll"]!!.addProperty("commentsCount", 1)
        sdk.login("declan")
        // This read puts the post into the SDK's local store, which the last assertion reads.
        assertEquals(1, AmitySocialClient.newPostRepository().getPost("post-poll").blockingFirst().commentCount)

        val comments = AmitySocialClient.newCommentRepository()
        assertEquals(AmityCommentApprovalStatus.PENDING, comments.getCommentByIds(setOf("cmt-declan-pending")).blockingFirst().single().getApprovalStatus())
        comments.editComment("cmt-declan-pending").text("Thursday or Friday").build().apply().blockingGet()

        // The local store is read synchronously. Editing a comment still pending review must leave
        // the cached count at 1, and the !! fails if the post was never cached.
        assertEquals(1, PostLocalDataStore().getPost("post-poll")!!.commentCount)
    }

    @Test
    fun aCreatedCommunityHasItsCreatorAsModeratorAndMembersAreListedByName() {
        sdk.login("chloe")
        // The creator plus the one invited user make a member count of 2.
        val community = AmityCommunityCreator.Builder("Florists").description("Flowers").categoryIds(listOf("cat-business"))
            .userIds(listOf("ana")).build().create().blockingGet()
        assertEquals(2, community.memberCount)
        assertTrue(community.isJoined)
        // A category id the server doesn't know refuses the creation.
        assertTrue(failure { AmityCommunityCreator.Builder("X").categoryIds(listOf("cat-nope")).build().create().blockingGet() }
            .contains("unknown category"))

        // An empty keyword lists every member. The expected order is the server's, and the first
        // listed member carries exactly the moderator role.
        val members = AmityCommunityMemberSearch.Builder("com-lisbon", "").build().query().firstPage()
        assertEquals(listOf("ana", "ben", "chloe"), members.map { it.getUserId() })
        assertEquals(listOf("community-moderator"), members.first().getRoles().toList())

        val communities = AmitySocialClient.newCommunityRepository()
        // Joining sets the joined flag and raises the community to 4 members.
        communities.joinCommunity("com-growth").blockingAwait()
        assertEquals(true to 4, communities.getCommunity("com-growth").blockingFirst().let { it.isJoined to it.memberCount })
        communities.leaveCommunity("com-growth").blockingAwait()
        // Leaving a second time is refused, because the first leave already removed the
        // membership.
        assertTrue(failure { communities.leaveCommunity("com-growth").blockingAwait() }.contains("not a member"))
        fun names(query: Flowable<PagingData<AmityCommunity>>) = query.firstPage().map { it.displayName }
        assertEquals(listOf("Growth Club"), names(CommunitySearchUseCase().execute("club", "", AmityCommunityFilter.ALL, AmityCommunitySortOption.DISPLAY_NAME, null, false)))
        assertEquals(listOf("Weekend Cycling"), names(CommunityQueryUseCase().execute("", "cat-hobbies", AmityCommunityFilter.ALL, AmityCommunitySortOption.DISPLAY_NAME, null, false)))
        // The category names are sorted before comparing, so the order the categories are stored
        // in doesn't matter.
        assertEquals(listOf("Local chapters", "Business"), communities.getCommunity("com-lisbon").blockingFirst().getCategories().map { it.name }.sortedDescending())
    }

    @Test
    fun postsAreCreatedEditedReactedToPinnedFlaggedAndDeletedByTheirRules() {
        sdk.login("ben")
        val posts = AmitySocialClient.newPostRepository()
        // The returned post carries the text in its TEXT data.
        val text = TextPostCreateUseCase().execute("community", "com-growth", "Workshop notes", null, null, null).blockingGet()
        assertEquals("Workshop notes", (text.data as AmityPost.Data.TEXT).getText())
        // The upload emits several results, and blockingLast takes the final one. The cast throws
        // ClassCastException if that result is not COMPLETE.
        val png = File.createTempFile("upload", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val image = (FileRepository().uploadImage("image", Uri.fromFile(png)).blockingLast() as AmityUploadResult.COMPLETE).file
        val imagePost = ImagePostCreateUseCase().execute("community", "com-lisbon", listOf(image), "Dusk", null, null, null).blockingGet()
        // The image is held by a child post of the created post, not by the post itself.
        assertEquals(listOf(image.fileId), imagePost.children.map { (it.data as AmityPost.Data.IMAGE).fileId })
        // A poll id the server doesn't know refuses the poll post.
        assertTrue(failure { PollPostCreateUseCase().execute("community", "com-growth", "poll-none", "?", null, null, null, null).blockingGet() }
            .contains("not found"))
        // A text post with empty text is refused.
        assertTrue(failure { TextPostCreateUseCase().execute("community", "com-lisbon", "", null, null, null).blockingGet() }.contains("needs text"))

        AmityPostUpdate.Builder("post-harbour").text("Second floor").build().apply().blockingAwait()
        assertEquals("Second floor", (posts.getPost("post-harbour").blockingFirst().data as AmityPost.Data.TEXT).getText())
        // Editing another author's post is refused.
        assertTrue(failure { AmityPostUpdate.Builder("post-welcome").text("mine").build().apply().blockingAwait() }.contains("author"))

        val reactions = AmityCoreClient.newReactionRepository()
        reactions.addReaction(AmityReactionReferenceType.POST, "post-harbour", "like").blockingAwait()
        // After this removal the post still has 1 like, and the user's own reactions are empty. So
        // the like left on it isn't the user's.
        reactions.removeReaction(AmityReactionReferenceType.POST, "post-welcome", "like").blockingAwait()
        assertEquals(mapOf("like" to 1) to listOf("like"), posts.getPost("post-harbour").blockingFirst().let { it.reactions to it.myReactions })
        assertEquals(mapOf("like" to 1) to emptyList<String>(), posts.getPost("post-welcome").blockingFirst().let { it.reactions to it.myReactions })

        // Pinning takes a product id, and the server stores it on the post.
        PostPinUseCase().execute("post-poll", "prod-vase").blockingAwait()
        assertEquals("prod-vase", posts.getPost("post-poll").blockingFirst().pinnedProductId)
        // Pinning a post without being a moderator of its target is refused.
        assertTrue(failure { PostPinUseCase().execute("post-welcome").blockingAwait() }.contains("moderator"))

        // The flag call answers with the post, whose flag count is now 1.
        assertEquals(1, PostRemoteDataStore().flagPost("post-welcome", FlagContentRequest("Others")).blockingGet().posts.first().flagCount)
        // Flagging a post the user created themselves is refused.
        assertTrue(failure { PostRemoteDataStore().flagPost(text.postId, FlagContentRequest("Others")).blockingGet() }.contains("own post"))
        PostRemoteDataStore().deletePost(text.postId, false).blockingGet()
        // Once the post is deleted, fetching it is refused as not found.
        assertTrue(failure { PostRemoteDataStore().fetchPost(text.postId).blockingGet() }.contains("not found"))
    }

    @Test
    fun aCommunitysActiveStoriesAreReadByItsMembersAndSeen() {
        sdk.login("ben")
        val stories = AmitySocialClient.newStoryRepository()
        // The community's active stories come back in this order.
        val lisbon = stories.getActiveStories(AmityStory.TargetType.COMMUNITY, "com-lisbon").blockingFirst()
        assertEquals(listOf("story-lisbon-1", "story-lisbon-2"), lisbon.map { it.getStoryId() })
        // Reading stories of a community the user isn't a member of is refused.
        assertTrue(failure { stories.getActiveStories(AmityStory.TargetType.COMMUNITY, "com-founders").blockingFirst() }.contains("not a member"))

        // Asks the remote store for the unseen global story feed, with a limit of 20 and no page
        // token.
        fun unseen() = StoryTargetRemoteDataStore().getGlobalFeed("unseen", 20, null).blockingGet().storyTargets.orEmpty().map { it.targetPublicId }
        assertEquals(listOf("com-lisbon", "com-growth"), unseen())
        // The seen state is not sent to the server at once.
        lisbon.forEach(stories::markAsSeen)
        // the views go out with the SDK's analytics, every 10 s
        val deadline = System.currentTimeMillis() + 25_000
        while ("com-lisbon" in unseen() && System.currentTimeMillis() < deadline) Thread.sleep(500)
        assertEquals(listOf("com-growth"), unseen())
    }

    @Test
    fun eventsAreQueriedCreatedAndAnsweredUntilTheyEnd() {
        sdk.login("ben")
        val events = AmitySocialClient.newEventRepository()
        val lisbon = events.getEvents().originType(AmityEventOriginType.COMMUNITY).originId("com-lisbon").build().query().firstPage()
        // The event whose time is over reports ENDED, while the future event stays SCHEDULED.
        assertEquals(listOf("event-past" to AmityEventStatus.ENDED, "event-spring" to AmityEventStatus.SCHEDULED), lisbon.map { it.eventId to it.status })

        // The start is two days ahead, so the event is still scheduled when the RSVP checks run.
        val start = DateTime.now().plusDays(2)
        val created = events.createEvent().originType(AmityEventOriginType.COMMUNITY).originId("com-lisbon").title("Lunch")
            .startTime(start).endTime(start.plusHours(1)).build().create().blockingGet()
        // The server records the logged-in user as the event's creator.
        assertEquals("ben", created.userId)
        assertTrue(failure {
            // An end time before the start time is refused.
            events.createEvent().originType(AmityEventOriginType.USER).originId("ben").title("Backwards")
                .startTime(start).endTime(start.minusHours(1)).build().create().blockingGet()
        }.contains("ends before"))
        assertTrue(failure {
            // Here the end time is set before the start time in the builder, which is allowed; the
            // refusal comes from the user not being a member of the community.
            events.createEvent().originType(AmityEventOriginType.COMMUNITY).originId("com-cycling").title("Ride").endTime(start.plusHours(2))
                .startTime(start).build().create().blockingGet()
        }.contains("only members"))

        // A set is compared, so the order of the RSVPs doesn't matter.
        assertEquals(setOf("ben", "chloe"), events.getEvent("event-spring").blockingFirst().getRSVPs().firstPage().map { it.getUserId() }.toSet())
        val webinar = events.getEvent("event-webinar").blockingFirst()
        assertEquals(AmityEventResponseStatus.GOING, webinar.createRSVP(AmityEventResponseStatus.GOING).blockingGet().getStatus())
        // A second create is refused, so changing an answer has to go through updateRSVP.
        assertTrue(failure { webinar.createRSVP(AmityEventResponseStatus.GOING).blockingGet() }.contains("already responded"))
        webinar.updateRSVP(AmityEventResponseStatus.INTERESTED).blockingGet()
        assertEquals(AmityEventResponseStatus.INTERESTED, webinar.getMyRSVP().blockingGet().getStatus())
        // After switching to interested, the RSVP count reads 0 and the interested count reads 1.
        assertEquals(0 to 1, events.getEvent("event-webinar").blockingFirst().let { it.rsvpCount to it.interestedCount })
        // Answering an event that has already ended is refused.
        assertTrue(failure { events.getEvent("event-past").blockingFirst().createRSVP(AmityEventResponseStatus.GOING).blockingGet() }
            .contains("ended"))
    }
}
