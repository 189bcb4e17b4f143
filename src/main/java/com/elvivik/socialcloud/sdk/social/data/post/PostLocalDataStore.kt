/*
 * Thin access layer over the local user database for posts: each call fetches UserDatabase.get()
 * and delegates to one DAO, and the class holds no state of its own. savePosts waits until the
 * Completable is subscribed, while the comment-count, notify and getPost calls run at once on the
 * calling thread. The paging-source and live-room methods return database-backed sources that
 * PostRepository pairs with mediators whose key creators use the same filters.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class PostLocalDataStore {

    /**
     * Deferred: nothing is written until the Completable is subscribed. A post already stored is
     * replaced.
     */
    fun savePosts(posts: List<PostEntity>): Completable =
        Completable.fromAction { UserDatabase.get().postDao().save(posts) }

    /**
     * Changes only the stored count, not the server, and runs immediately instead of waiting for a
     * subscription.
     */
    fun incrementCommentCount(postId: String) {
        UserDatabase.get().postDao().incrementCommentCount(postId)
    }

    fun decrementCommentCount(postId: String) {
        UserDatabase.get().postDao().decrementCommentCount(postId)
    }

    /**
     * Bumps the post's dataVersion so its observers emit again.
     */
    fun notifyPost(postId: String) {
        UserDatabase.get().postDao().updatePost(postId)
    }

    /**
     * Blocking lookup that returns null when no row has this id.
     */
    fun getPost(postId: String): PostEntity? = UserDatabase.get().postDao().getByIdNow(postId)

    fun getUserPostPagingSource(
        userId: String,
        isDeleted: Boolean?,
        sortBy: String,
        dataTypes: List<AmityPost.DataType>,
        tags: List<String>,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = UserDatabase.get().userPostPagingDao()
        .getUserPostPagingSource(userId, isDeleted, sortBy, dataTypes, tags, includeMixedStructure)

    fun getUserFeedPagingSource(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        feedSources: List<String>,
        matchingOnlyParentPosts: Boolean,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PostEntity> = UserDatabase.get().userFeedPagingDao()
        .getUserFeedPagingSource(userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, dataTypes, includeMixedStructure)

    /**
     * Emits again whenever the post table changes, because the DAO's raw query lists PostEntity as
     * observed.
     */
    fun observeLiveRoomPosts(targetType: String, targetIds: List<String>): Flowable<List<PostEntity>> =
        UserDatabase.get().liveRoomPostSinglePageDao().getLiveRoomPosts(targetType, targetIds)

    fun getForYouFeedPagingSource(): PagingSource<Int, PostEntity> =
        UserDatabase.get().forYouFeedPagingDao().queryForYouFeedPost()
}
