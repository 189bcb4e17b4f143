package com.elvivik.socialcloud.sdk.social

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
 * The social SDK's jobs through its public calls against the social backend replacement: users,
 * feeds, comments, communities and events, each with the rule its server applies.
 */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest {

    @get:Rule
    val sdk = SocialSdkRule()

    private fun failure(block: () -> Any?): String =
        (runCatching(block).exceptionOrNull()?.let { it as? AmityException ?: it.cause as? AmityException }
            ?: throw AssertionError("expected the server to refuse")).message.orEmpty()

    @Test
    fun usersAreReadEditedAndSearched() {
        sdk.login("ben")
        assertEquals("Ana Silva", AmityCoreClient.newUserRepository().getUser("ana").blockingFirst().getDisplayName())

        AmityCoreClient.editUser().description("Roofer").build().apply().blockingGet()
        assertEquals("Roofer", sdk.backend.user("ben").get("description").asString)

        val found = AmityUserSearch.Builder().build().query().firstPage().map { it.getUserId() }
        assertEquals(listOf("ana", "ben", "chloe", "declan"), found)
        assertTrue(failure { AmityCoreClient.newUserRepository().getUser("nobody").blockingFirst() }.contains("not found"))
    }

    @Test
    fun feedsHoldWhatTheUserMayReadInTheirOrder() {
        sdk.login("ana")
        val feeds = AmitySocialClient.newFeedRepository()
        assertEquals(listOf("post-ben-own"), feeds.getUserFeed("ben").build().query().firstPage().map { it.uniqueId() })
        assertEquals(listOf("post-ana-own"), feeds.getMyFeed().build().query().firstPage().map { it.uniqueId() })
        // for you: others' posts that ana may read, the most reacted and commented first
        val forYou = feeds.getForYouFeed().firstPage().map { it.uniqueId() }
        assertEquals(listOf("post-ben-own", "post-poll"), forYou.take(2))
        assertTrue("post-founders" !in forYou && "post-ana-own" !in forYou)
        assertEquals(emptyList<String>(), feeds.getUserFeed("nobody").sortBy(AmityUserFeedSortOption.FIRST_CREATED)
            .build().query().firstPage().map { it.uniqueId() })
    }

    @Test
    fun commentsAreEditedFlaggedReviewedAndDeletedByTheirRules() {
        sdk.login("ben")
        val comments = AmitySocialClient.newCommentRepository()
        assertEquals(3, comments.getCommentByIds(setOf("cmt-ben-hello", "cmt-ana-reply", "cmt-chloe-hi")).blockingFirst().size)

        comments.editComment("cmt-ben-hello").text("Hello all").build().apply().blockingGet()
        assertTrue(failure { comments.editComment("cmt-ben-hello").text("").build().apply().blockingGet() }.contains("needs text"))
        assertTrue(failure { comments.editComment("cmt-chloe-hi").text("mine now").build().apply().blockingGet() }.contains("author"))
        comments.flagComment("cmt-chloe-hi").blockingAwait()
        assertTrue(failure { comments.flagComment("no-such-comment").blockingAwait() }.contains("not found"))

        // ben moderates Growth Club, whose comments wait for approval
        val queue = AmityCommentReviewQueueQuery.Builder("com-growth").build()
        assertEquals(listOf("cmt-declan-pending"), queue.query().firstPage().map { it.getCommentId() })
        comments.approveComment("cmt-declan-pending").blockingAwait()
        assertEquals(AmityCommentApprovalStatus.APPROVED, comments.getComment("cmt-declan-pending").blockingFirst().getApprovalStatus())
        assertEquals(emptyList<String>(), AmityCommentReviewQueueQuery.Builder("com-growth").build().query().firstPage().map { it.getCommentId() })

        comments.softDeleteComment("cmt-ben-hello").blockingAwait()
        assertEquals(1, sdk.backend.area<com.welvodex.socialbackend.PostArea>().posts["post-welcome"]!!.get("commentsCount").asInt)
    }

    @Test
    fun aCreatedCommunityHasItsCreatorAsModeratorAndMembersAreListedByName() {
        sdk.login("chloe")
        val community = AmityCommunityCreator.Builder("Florists").description("Flowers").categoryIds(listOf("cat-business"))
            .userIds(listOf("ana")).build().create().blockingGet()
        assertEquals(2, community.memberCount)
        assertTrue(community.isJoined)
        assertTrue(failure { AmityCommunityCreator.Builder("X").categoryIds(listOf("cat-nope")).build().create().blockingGet() }
            .contains("unknown category"))

        val members = AmityCommunityMemberSearch.Builder("com-lisbon", "").build().query().firstPage()
        assertEquals(listOf("ana", "ben", "chloe"), members.map { it.getUserId() })
        assertEquals(listOf("community-moderator"), members.first().getRoles().toList())
    }

    @Test
    fun eventsAreQueriedCreatedAndAnsweredUntilTheyEnd() {
        sdk.login("ben")
        val events = AmitySocialClient.newEventRepository()
        val lisbon = events.getEvents().originType(AmityEventOriginType.COMMUNITY).originId("com-lisbon").build().query().firstPage()
        assertEquals(listOf("event-past" to AmityEventStatus.ENDED, "event-spring" to AmityEventStatus.SCHEDULED), lisbon.map { it.eventId to it.status })

        val start = DateTime.now().plusDays(2)
        val created = events.createEvent().originType(AmityEventOriginType.COMMUNITY).originId("com-lisbon").title("Lunch")
            .startTime(start).endTime(start.plusHours(1)).build().create().blockingGet()
        assertEquals("ben", created.userId)
        assertTrue(failure {
            events.createEvent().originType(AmityEventOriginType.USER).originId("ben").title("Backwards")
                .startTime(start).endTime(start.minusHours(1)).build().create().blockingGet()
        }.contains("ends before"))
        assertTrue(failure {
            events.createEvent().originType(AmityEventOriginType.COMMUNITY).originId("com-cycling").title("Ride").endTime(start.plusHours(2))
                .startTime(start).build().create().blockingGet()
        }.contains("only members"))

        assertEquals(setOf("ben", "chloe"), events.getEvent("event-spring").blockingFirst().getRSVPs().firstPage().map { it.getUserId() }.toSet())
        val webinar = events.getEvent("event-webinar").blockingFirst()
        assertEquals(AmityEventResponseStatus.GOING, webinar.createRSVP(AmityEventResponseStatus.GOING).blockingGet().getStatus())
        assertTrue(failure { webinar.createRSVP(AmityEventResponseStatus.GOING).blockingGet() }.contains("already responded"))
        webinar.updateRSVP(AmityEventResponseStatus.INTERESTED).blockingGet()
        assertEquals(AmityEventResponseStatus.INTERESTED, webinar.getMyRSVP().blockingGet().getStatus())
        assertEquals(0 to 1, events.getEvent("event-webinar").blockingFirst().let { it.rsvpCount to it.interestedCount })
        assertTrue(failure { events.getEvent("event-past").blockingFirst().createRSVP(AmityEventResponseStatus.GOING).blockingGet() }
            .contains("ended"))
    }
}
