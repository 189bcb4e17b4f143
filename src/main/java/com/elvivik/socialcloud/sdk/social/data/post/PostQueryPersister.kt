/*
 * Saves one post-query response to local storage and resets per-post comment counting. persist
 * first copies each feed's type onto the child posts and top-level posts that carry that feed id.
 * It then queues one ResetTask per top-level post with PostCommentCountEngine. Finally it returns
 * a Completable that chains a save for every entity group in the DTO. The feed-type edits and the
 * queueing happen while persist runs, not when the returned Completable is subscribed.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.product.ProductEntityMapper
import com.elvivik.socialcloud.sdk.core.data.product.ProductLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.room.RoomEntityMapper
import com.elvivik.socialcloud.sdk.core.data.room.RoomLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.room.RoomModerationEntityMapper
import com.elvivik.socialcloud.sdk.core.data.room.RoomModerationLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.social.data.category.CategoryEntityMapper
import com.elvivik.socialcloud.sdk.social.data.category.CategoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.comment.flag.CommentFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.comment.reaction.CommentReactionEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.poll.PollEntityMapper
import com.elvivik.socialcloud.sdk.social.data.poll.PollLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.elvivik.socialcloud.sdk.social.data.post.engine.ResetTask
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.reaction.PostReactionEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

import io.reactivex.rxjava3.core.Completable

import org.joda.time.DateTime

/**
 * Holds no state; each persist call creates its own stores and mappers.
 */
internal class PostQueryPersister : QueryPersister<EkoPostQueryDto>() {

    override fun persist(dto: EkoPostQueryDto): Completable {
        // Only feeds with both an id and a type enter the map. If two feeds share an id, toMap
        // keeps the later one.
        val feedDtoMap = dto.feeds.filter {
            it.feedId != null && it.feedType != null
        }.map {
            it.feedId!! to it.feedType!!
        }.toMap()

        // Example: with the map {f1 → t}, a child with feedId f1 gets t, while a child with feedId
        // f2 or a null feedId gets PUBLISHED's apiKey.
        dto.children.forEach {
            it.feedType = feedDtoMap[it.feedId] ?: AmityFeedType.PUBLISHED.apiKey
        }

        // Top-level posts get the same defaulting, done before the DTOs are handed to
        // PostEntityMapper below.
        dto.posts.forEach {
            it.feedType = feedDtoMap[it.feedId] ?: AmityFeedType.PUBLISHED.apiKey
        }

        // Reset each post's comment count tracking to the server count and its newest known comment
        dto.posts.forEach {
            // Only comments whose referenceType is "post" and whose referenceId matches this post
            // count, and undated ones are dropped. For example, comments at 10:00, at 10:05 and
            // one with no date give 10:05. With no matching dated comment, the current time is
            // used.
            val latestCommentCreatedAt = dto.comments
                .filter { comment -> comment.referenceType == "post" && comment.referenceId == it.postId }
                .mapNotNull { comment -> comment.createdAt }.maxOrNull()
                ?: DateTime.now()
            // This call runs during persist itself, whether or not the returned Completable is
            // later subscribed or completes without error.
            PostCommentCountEngine.queueCommentChangeTask(
                ResetTask(
                    it.postId,
                    latestCommentCreatedAt,
                    it.commentsCount
                )
            )
        }

        // andThen starts each save only after the previous one completes, and an error ends the
        // chain, so later groups are not written. All mappers are called while the chain is being
        // built, before any save runs. Users come before their flags, and comments come before
        // their flags and reactions. Child posts are saved before top-level posts. Each reaction
        // call receives the ids of every comment or post in this response together with the
        // reactions mapped from them.
        return FileLocalDataStore()
            .saveFiles(FileEntityMapper().map(dto.files))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users)))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(CategoryLocalDataStore().saveCategories(CategoryEntityMapper().map(dto.categories)))
            .andThen(CommunityMembershipLocalDataStore().saveMemberships(CommunityMembershipEntityMapper().map(dto.communityUsers)))
            .andThen(CommunityLocalDataStore().saveCommunities(CommunityEntityMapper().map(dto.communities)))
            .andThen(CommentLocalDataStore().saveComments(CommentEntityMapper().map(dto.comments)))
            .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.comments)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.COMMENT,
                    dto.comments.map { it.commentId },
                    CommentReactionEntityMapper().map(dto.comments)
                )
            )
            .andThen(PostLocalDataStore().savePosts(PostEntityMapper().map(dto.children)))
            .andThen(PostFlagLocalDataStore().saveFlags(PostFlagEntityMapper().map(dto.children)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.POST,
                    dto.children.map { it.postId },
                    PostReactionEntityMapper().map(dto.children)
                )
            )
            .andThen(PostLocalDataStore().savePosts(PostEntityMapper().map(dto.posts)))
            .andThen(PostFlagLocalDataStore().saveFlags(PostFlagEntityMapper().map(dto.posts)))
            .andThen(
                ReactionLocalDataStore().saveReactionsAndDeletePrevious(
                    AmityReactionReferenceType.POST,
                    dto.posts.map { it.postId },
                    PostReactionEntityMapper().map(dto.posts)
                )
            )
            .andThen(FeedLocalDataStore().saveFeeds(FeedEntityMapper().map(dto.feeds)))
            .andThen(StreamLocalDataStore().saveStream(StreamEntityMapper().map(dto.streams)))
            .andThen(PollLocalDataStore().savePolls(PollEntityMapper().map(dto.polls)))
            .andThen(EventLocalDataStore().saveEvents(EventEntityMapper().map(dto.events)))
            .andThen(RoomModerationLocalDataStore().saveModerations(RoomModerationEntityMapper().mapFromRooms(dto.rooms)))
            .andThen(RoomLocalDataStore().saveRooms(RoomEntityMapper().map(dto.rooms)))
            .andThen(ProductLocalDataStore().saveProducts(ProductEntityMapper().map(dto.products)))
    }
}
