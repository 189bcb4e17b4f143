/*
 * Persists canned server answers for posts and comments into the user database under Robolectric,
 * then checks what the local stores, model mappers, user-feed paging mediator and DAO queries read
 * back. Each test builds JSON with answer, post and comment, parses it with the shared Gson into
 * EkoPostQueryDto, and writes it with PostQueryPersister before any read. The database singletons
 * must be initialised by the @Before method first, because every store reaches them through their
 * get calls. The comment-count test replaces the RxJava io scheduler and fills the count engine's
 * queue, and its finally block restores both so the next test starts clean.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elvivik.socialcloud.sdk.api.core.encryption.AmityDBEncryption
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.infra.mqtt.listener.CommentUpdated
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.CommentModelMapper
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserFeedKeyCreator
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.elvivik.socialcloud.sdk.social.data.post.engine.ResetTask
import com.elvivik.socialcloud.sdk.social.data.post.paging.UserPostMediator
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Server answers about posts and comments stored in the real user database (Room under
 * Robolectric) and read back through the local stores and model mappers.
 */
@RunWith(RobolectricTestRunner::class)
class PostCommentDataTest {

    /**
     * Runs before every test, so each one has both database singletons initialised without
     * encryption before the persister or a store touches them.
     */
    @Before
    fun openUserDatabase() {
        EkoDatabase.init(RuntimeEnvironment.getApplication(), AmityDBEncryption.NONE)
        UserDatabase.init(RuntimeEnvironment.getApplication(), AmityDBEncryption.NONE)
    }

    /**
     * Each post JSON becomes one element of the posts array, but comments is spliced in as given,
     * so several comments must already be comma-joined by the caller. Every answer carries one
     * published feed, f1, which each post names through feedId, and a next token page2 that the
     * until-at test reads back.
     */
    private fun answer(vararg posts: String, comments: String = "") = EkoGson.get().fromJson(
        """{"posts":[${posts.joinToString(",")}],"feeds":[{"feedId":"f1","feedType":"published"}],"comments":[$comments],"paging":{"next":"page2"}}""",
        EkoPostQueryDto::class.java
    )

    /**
     * A text post by u1 on u1's own user feed, with createdAt the only value the tests vary. The
     * string ends in its closing brace, which callers drop with dropLast(1) to append more fields.
     */
    private fun post(id: String, createdAt: String) =
        """{"postId":"$id","postedUserId":"u1","targetType":"user","targetId":"u1","dataType":"text",
            "data":{"text":"text of $id"},"feedId":"f1","createdAt":"$createdAt"}"""

    /**
     * A text comment by u2 that always refers to post p1; callers retarget it by replacing the p1
     * substring and extend it by dropping the final brace.
     */
    private fun comment(id: String, createdAt: String) =
        """{"commentId":"$id","referenceType":"post","referenceId":"p1","userId":"u2","dataType":"text",
            "data":{"text":"reply $id"},"createdAt":"$createdAt","updatedAt":"$createdAt"}"""

    @Test
    fun aPersistedPostAndCommentReadBackAsModels() {
        // blockingAwait makes the write finish before anything is read back.
        PostQueryPersister().persist(answer(post("p1", "2024-05-01T10:00:00.000Z"), comments = comment("c1", "2024-05-01T11:00:00.000Z")))
            .blockingAwait()

        // The post JSON carries no feedType, so PUBLISHED can only come from the feed entry f1
        // that the post names.
        val post = PostModelMapper().map(PostLocalDataStore().getPost("p1")!!)
        assertEquals("text of p1", (post.data as AmityPost.Data.TEXT).getText())
        assertEquals(AmityFeedType.PUBLISHED, post.feedType)
        assertTrue(post.target is AmityPost.Target.USER)

        val comment = CommentModelMapper().map(CommentLocalDataStore().getComment("c1")!!)
        assertEquals(listOf("p1", "reply c1"), listOf(comment.referenceId, comment.data.get("text").asString))
        // The entity is changed in memory with apply before mapping, and nothing here writes it
        // back. This checks that the reference type story yields a STORY reference carrying
        // referenceId as the story id.
        val onStory = CommentModelMapper().map(CommentLocalDataStore().getComment("c1")!!.apply { referenceType = "story"; referenceId = "s1" })
        assertEquals("s1", (onStory.getReference() as AmityComment.Reference.STORY).getStoryId())
    }

    @Test
    fun anUpdateOfACommentAlreadyInReviewLeavesThePostsPublicCommentCount() {
        // Runs io-scheduled work on the calling thread, so the event processing below has finished
        // before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            // Drops the closing brace and appends approvalStatus pending, so c1 is stored as a
            // comment still in review.
            val pending = comment("c1", "2024-05-01T11:00:00.000Z").dropLast(1) + ",\"approvalStatus\":\"pending\"}"
            PostQueryPersister().persist(answer(post("p1", "2024-05-01T10:00:00.000Z"), comments = pending)).blockingAwait()
            // Queues a ResetTask for p1 with the count 2, timed after the comment was created; the
            // last assertion expects 2 to survive the edit.
            PostCommentCountEngine.queueCommentChangeTask(ResetTask("p1", DateTime.parse("2024-05-01T12:00:00.000Z"), 2))

            // The update changes only the text; the comment stays pending.
            CommentUpdated().processEvent(EkoGson.get().fromJson("{\"comments\":[${pending.replace("reply c1", "edited")}]}", EkoCommentAndUserListDto::class.java))

            assertEquals("edited", CommentLocalDataStore().getComment("c1")!!.data?.get("text")?.asString)
            // With includePending false, editing a pending comment must leave the count at 2.
            assertEquals(2, PostCommentCountEngine.getLocalCommentCount("p1", includePending = false))
        } finally {
            // Both the scheduler handler and the engine's queue are shared by the whole process,
            // so they are reset even when an assertion fails.
            RxJavaPlugins.reset()
            PostCommentCountEngine.clear()
        }
    }

    @Test
    fun aSoftDeletedCommentLeavesTheLatestComments() {
        // c2 is created an hour after c1, and the two are comma-joined into one comments array.
        PostQueryPersister().persist(
            answer(post("p1", "2024-05-01T10:00:00.000Z"),
                comments = comment("c1", "2024-05-01T11:00:00.000Z") + "," + comment("c2", "2024-05-01T12:00:00.000Z"))
        ).blockingAwait()
        // A lambda, so the query runs again after the delete.
        val latestIds = { CommentLocalDataStore().getLatestComments("post", "p1").map { it.commentId } }
        // Newest first: c2, created later, leads.
        assertEquals(listOf("c2", "c1"), latestIds())

        // After the soft delete, only c1 may remain in the latest list.
        CommentLocalDataStore().softDelete("c2").blockingAwait()

        assertEquals(listOf("c1"), latestIds())
    }

    /**
     * The mediator's API key, the key creator and the paging source all take this one sort, so
     * rows written by the mediator are the ones the source reads.
     */
    private val sort = AmityUserFeedSortOption.LAST_CREATED

    /**
     * The network lambda ignores its arguments and always returns server. With untilAt left null,
     * the token keeps the server's next page, as the last assertion of the until-at test shows.
     */
    private fun userFeedMediator(server: EkoPostQueryDto, untilAt: DateTime? = null) = UserPostMediator(
        "u1", sort.apiKey, null, emptyList(), false, untilAt, UserFeedKeyCreator.NONCE,
        UserFeedKeyCreator("u1", sort, null, emptyList(), true, emptyList(), false), false,
    ) { _, _ -> Single.just(server) }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun theUserFeedPagesInTheOrderItsQueryAsks() = runBlocking {
        // The answer lists the posts oldest first and then out of order, so the expected order can
        // only come from the local query's sort.
        val server = answer(post("old", "2024-05-01T10:00:00.000Z"), post("new", "2024-05-03T10:00:00.000Z"), post("mid", "2024-05-02T10:00:00.000Z"))
        val mediator = userFeedMediator(server)
        // A refresh with an empty paging state stores the answer in the database.
        mediator.load(LoadType.REFRESH, PagingState<Int, PostEntity>(emptyList(), null, PagingConfig(20), 0))

        // The paging source is built with the same filters as the mediator's key creator;
        // LAST_CREATED must give the newest post first.
        val page = PostLocalDataStore().getUserFeedPagingSource("u1", sort, null, emptyList(), true, emptyList(), false)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("new", "mid", "old"), page.data.map { it.postId })
    }

    @Test
    fun untilAtKeepsTheNewerPostsOfTheNewestFirstFeedAndEndsItsPaging() {
        val server = answer(post("new", "2024-05-03T10:00:00.000Z"), post("old", "2024-05-01T10:00:00.000Z"))

        // untilAt falls between the two posts' creation times, so only the newer one survives in
        // the token's keys.
        val token = userFeedMediator(server, DateTime.parse("2024-05-02T00:00:00.000Z")).convertResponseToQueryToken(server)

        assertEquals(listOf("new"), token.primaryKeys)
        // Reaching untilAt ends paging: next is null even though the answer carries page2.
        assertNull(token.next)
        assertEquals("page2", userFeedMediator(server).convertResponseToQueryToken(server).next)
    }

    @Test
    fun aNewPostOrCommentReachesTheLatestQueryOfAStreamThatListsNothingYet() {
        // An hour ahead of now, so the new post and comment are newer than any row already stored.
        val later = DateTime.now().plusHours(1).toString()
        // Adds updatedAt, which the post JSON otherwise lacks.
        val newPost = post("p9", later).dropLast(1) + ",\"updatedAt\":\"$later\"}"
        // The comment is moved from p1 to p9 by substring replacement.
        PostQueryPersister().persist(answer(newPost, comments = comment("c9", later).replace("p1", "p9"))).blockingAwait()

        // timeout turns a query that never emits into a failure after five seconds instead of a
        // hang.
        val latestPost = UserDatabase.get().postDao().getLatestPost("u1", "user", null, listOf("text"), 7, 7, null)
            .timeout(5, TimeUnit.SECONDS).blockingFirst()
        val latestComment = UserDatabase.get().commentDao().getLatestComment("post", "p9", null, null, 7, 7)
            .timeout(5, TimeUnit.SECONDS).blockingFirst()

        assertEquals("p9", latestPost.postId)
        assertEquals("c9", latestComment.commentId)
    }
}
