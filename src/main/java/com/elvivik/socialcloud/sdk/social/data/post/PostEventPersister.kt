/*
 * Writes one post query or event payload into the local database and returns a single Completable
 * that runs the writes. While persist runs, it reads the reaction change for the first post, fills
 * in each post's feed type from the payload's feeds and queues one comment-count reset per root
 * post. The returned chain then clears optimistic reaction snapshots, saves related records, and
 * saves posts with their flags in one transaction. After that it saves feeds, streams, polls and
 * rooms, and applies the reaction change last. Mapping and queueing happen eagerly, but database
 * writes wait for subscription.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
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
import com.elvivik.socialcloud.sdk.social.data.community.CommunityEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.CommunityLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipEntityMapper
import com.elvivik.socialcloud.sdk.social.data.community.membership.CommunityMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.feed.FeedEntityMapper
import com.elvivik.socialcloud.sdk.social.data.feed.FeedLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.poll.PollEntityMapper
import com.elvivik.socialcloud.sdk.social.data.poll.PollLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine
import com.elvivik.socialcloud.sdk.social.data.post.engine.ResetTask
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagEntityMapper
import com.elvivik.socialcloud.sdk.social.data.post.flag.PostFlagLocalDataStore
import com.elvivik.socialcloud.sdk.video.data.stream.StreamEntityMapper
import com.elvivik.socialcloud.sdk.video.data.stream.StreamLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

internal class PostEventPersister : QueryPersister<EkoPostQueryDto>() {
    /**
     * Apart from the engine queueing and the feedType changes on the DTOs, nothing here touches
     * storage until the returned Completable is subscribed.
     */
    override fun persist(dto: EkoPostQueryDto): Completable {
        val reactor = dto.reactor
        // The display name comes from the user with the reactor's id in this same payload, and it
        // stays null when no such user is present.
        val reactor_user = dto.users.firstOrNull { it.userId == dto.reactor?.userId }
        // Only the first post is the reaction target. With no posts, the id is empty and the
        // reaction step becomes a no-op.
        val reactable_id =
            (dto.posts.firstOrNull())?.postId ?: ""

        val react_persistable = if (reactable_id.isEmpty())
            Completable.complete()
        else {
            reactor
                ?.let {
                    // Only "add" and "remove" change anything. Other event names, or no reactor at
                    // all, give an already-completed step.
                    when (it.eventName) {
                        "add" -> {
                            ReactionLocalDataStore().addReaction(
                                reactionId = reactor.reactionId,
                                referenceType = AmityReactionReferenceType.POST,
                                referenceId = reactable_id,
                                reactionName = reactor.reactionName,
                                userId = reactor.userId,
                                displayName = reactor_user?.displayName,
                                createdAt = reactor.createdAt,
                                updatedAt = reactor.updatedAt,
                            )
                        }

                        "remove" -> ReactionLocalDataStore().removeReaction(
                            referenceType = AmityReactionReferenceType.POST,
                            referenceId = reactable_id,
                            reactionName = reactor.reactionName,
                            userId = reactor.userId
                        )

                        else ->
                            Completable.complete()
                    }
                }
                ?: Completable.complete()
        }

        // If two feeds share a feedId, the later one in the list wins.
        val feedMap = mutableMapOf<String, String>()

        dto.feeds.forEach { feedDto ->
            if (feedDto.feedId != null && feedDto.feedType != null) {
                feedMap[feedDto.feedId] = feedDto.feedType
            }
        }
        // The feed type must be set before the mapping below, so that the saved entities carry it.
        // A post whose feed is missing or incomplete gets the published type.
        dto.children.forEach {
            it.feedType = feedMap[it.feedId] ?: AmityFeedType.PUBLISHED.apiKey
        }
        dto.posts.forEach {
            it.feedType = feedMap[it.feedId] ?: AmityFeedType.PUBLISHED.apiKey
        }

        // The latest comment time counts only comments whose referenceType is "post" and whose
        // referenceId is this post. For example, comments at 10:00 and 10:05 give 10:05, and no
        // matching comments falls back to the current time.
        dto.posts.forEach { postDto ->
            val latestCommentTimeStamp =
                dto.comments.filter { it.referenceType == "post" && it.referenceId == postDto.postId }
                    .mapNotNull { it.createdAt }.maxOrNull() ?: DateTime.now()
            // Queued at once during persist, not on subscription. The task is already queued even
            // if the returned chain later fails or is never subscribed.
            PostCommentCountEngine.queueCommentChangeTask(
                ResetTask(
                    postId = postDto.postId,
                    latestCreatedAt = latestCommentTimeStamp,
                    serverCommentCount = postDto.commentsCount
                )
            )
        }


        // Covers both root posts and children. concat clears them one after another, and an empty
        // list completes immediately.
        val clear_reaction_snapshot =
            Completable.concat((dto.posts + dto.children).map {
                ReactionLocalDataStore().clearOptimisticReactionSnapshot(
                    AmityReactionReferenceType.POST, it.postId
                )
            })

        PostLocalDataStore()
        // Mapping runs now, so it sees the feedType values assigned above.
        val post_entities = PostEntityMapper().map(dto.children)
        val post_flags = PostFlagEntityMapper().map(dto.children)

        val root_post_entities = PostEntityMapper().map(dto.posts)
        val root_post_flags = PostFlagEntityMapper().map(dto.posts)

        PostFlagLocalDataStore()
        val save_posts =
            Completable.fromAction {
                // The transaction makes the post and flag writes commit together or not at all.
                UserDatabase.get().runInTransaction {
                    val postDao = UserDatabase.get().postDao()
                    val flagDao = UserDatabase.get().postFlagDao()
                    postDao.save(post_entities)
                    // Before saving, each incoming flag takes the localFlag of the stored row, so
                    // a server refresh keeps the locally kept flag state. A post with no stored
                    // flag keeps its mapped value.
                    post_flags.forEach { postFlag ->
                        flagDao.getByIdNow(postFlag.postId)
                            ?.let { postFlag.localFlag = it.localFlag }
                    }
                    flagDao.save(post_flags)

                    // Root posts are saved after children. If the same postId is in both lists,
                    // the root version is the one left stored.
                    postDao.save(root_post_entities)
                    root_post_flags.forEach { postFlag ->
                        flagDao.getByIdNow(postFlag.postId)
                            ?.let { postFlag.localFlag = it.localFlag }
                    }
                    flagDao.save(root_post_flags)
                }
                // This runs outside the transaction, only after the transaction block has
                // returned.
                UserDatabase.get().pinDao().updatePin()
            }


        // andThen runs each step only after the previous one completes, and an error stops the
        // rest. Users, communities and comments are stored before posts. The reaction change is
        // applied only after every earlier write has succeeded.
        return clear_reaction_snapshot
            .andThen(
                FileLocalDataStore()
                    .saveFiles(FileEntityMapper().map(dto.files))
            )
            .andThen(
                UserLocalDataStore()
                    .saveUsers(
                        UserEntityMapper().map(dto.users)
                    )
            )
            .andThen(
                UserFlagLocalDataStore()
                    .saveFlags(UserFlagEntityMapper().map(dto.users))
            )
            .andThen(
                CategoryLocalDataStore()
                    .saveCategories(
                        CategoryEntityMapper().map(dto.categories)
                    )
            )
            .andThen(
                CommunityMembershipLocalDataStore().saveMemberships(
                    CommunityMembershipEntityMapper().map(dto.communityUsers)
                )
            )
            .andThen(
                CommunityLocalDataStore().saveCommunities(
                    CommunityEntityMapper().map(dto.communities)
                )
            )
            .andThen(
                CommentLocalDataStore().saveComments(
                    CommentEntityMapper().map(dto.comments)
                )
            )
            .andThen(CommentFlagLocalDataStore().saveFlags(CommentFlagEntityMapper().map(dto.comments)))
            .andThen(
                save_posts
            )
            .andThen(
                FeedLocalDataStore().saveFeeds(
                    FeedEntityMapper().map(dto.feeds)
                )
            )
            .andThen(
                StreamLocalDataStore().saveStream(
                    StreamEntityMapper().map(dto.streams)
                )
            )
            .andThen(
                PollLocalDataStore()
                    .savePolls(PollEntityMapper().map(dto.polls))
            )
            .andThen(RoomModerationLocalDataStore().saveModerations(RoomModerationEntityMapper().mapFromRooms(dto.rooms)))
            .andThen(
                RoomLocalDataStore()
                    .saveRooms(RoomEntityMapper().map(dto.rooms))
            )
            .andThen(react_persistable)

    }
}
