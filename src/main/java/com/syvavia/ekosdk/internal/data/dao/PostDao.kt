/*
 * Reads and writes post rows: lookups by id, live streams, deletion, comment counters, and
 * self-updates that touch rows so live queries emit again. getLatestPost picks one of two
 * latest-post queries, the children query when post types are given and the parent query
 * otherwise, and turns an AmityFeedType into its apiKey string.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Delete
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.syvavia.ekosdk.internal.PostEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class PostDao : EkoObjectDao<PostEntity>() {

    /**
     * IN returns only the rows that exist, so the list can be shorter than postIds and has no
     * guaranteed order.
     */
    @Query("SELECT * from post where post.postId IN (:postIds)")
    abstract fun getByIdsNowImpl(postIds: List<String>): List<PostEntity?>

    override fun getByIdsNow(postIds: List<String>): List<PostEntity?> {
        return getByIdsNowImpl(postIds)
    }

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * from post where post.postId IN (:postIds) LIMIT 1")
    abstract fun getByIdNowImpl(postIds: String): PostEntity?

    override fun getByIdNow(postId: String): PostEntity? {
        return getByIdNowImpl(postId)
    }

    /**
     * Changes only feedType; no other column is written.
     */
    @Query("UPDATE post SET feedType = :feedType WHERE postId = :postId ")
    abstract fun updateFeedTypeImpl(postId: String, feedType: String)

    fun updateFeedType(postId: String, feedType: String) {
        updateFeedTypeImpl(postId, feedType)
    }


    /**
     * The newest post of the target updated after now, of one of the given types, that the stream
     * (hash, nonce) does not list yet; a null includeDeleted or feedType filters nothing.
     */
    @Query(
        "SELECT * from post where post.targetType = :targetType and post.targetId = :targetId " +
                " and post.isDeleted = (case when :includeDeleted is null then post.isDeleted else :includeDeleted end)" +
                " and post.feedType = (case when :feedType is null then post.feedType else :feedType end) and post.postDataType in (:postTypes) " +
                " and post.updatedAt > :now" +
                " and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by post.updatedAt  desc limit 1"
    )
    @ProxyQuery("where.amityUserFeed()")
    abstract fun getLatestChildrenPostImpl(
        targetId: String,
        targetType: String,
        postTypes: List<String?>,
        hash: Int,
        nonce: Int,
        now: DateTime,
        includeDeleted: Boolean?,
        feedType: String?
    ): Flowable<PostEntity>


    /**
     * As the children query, for posts without a parent, of any type.
     */
    @Query(
        "SELECT * from post where post.targetType = :targetType and post.targetId = :targetId  and post.parentPostId is null" +
                " and post.isDeleted = (case when :isDeleted is null then post.isDeleted else :isDeleted end)" +
                " and post.feedType = (case when :feedType is null then post.feedType else :feedType end) and post.updatedAt > :now" +
                " and post.postId not in (SELECT amity_paging_id.id from amity_paging_id where amity_paging_id.hash = (:hash) and amity_paging_id.nonce = (:nonce) ) order by post.updatedAt  desc limit 1"
    )
    @ProxyQuery("where.amityUserFeed()")
    abstract fun getLatestParentPostImpl(
        targetId: String,
        targetType: String,
        hash: Int,
        nonce: Int,
        now: DateTime,
        isDeleted: Boolean?,
        feedType: String?
    ): Flowable<PostEntity>

    // Child posts are looked up when post types are given, parent posts otherwise.
    fun getLatestPost(
        targetId: String,
        targetType: String,
        includeDeleted: Boolean?,
        postTypes: List<String?>?,
        hash: Int,
        nonce: Int,
        feedType: AmityFeedType?
    ): Flowable<PostEntity> {
        // now is read once, so whichever query runs gets the same instant.
        val now = DateTime.now()
        // With no feed type, null is passed as feedType. Example: postTypes ["image"] gives
        // getLatestChildrenPostImpl(..., includeDeleted, null), and null or empty postTypes give
        // getLatestParentPostImpl.
        if (feedType == null) {
            if (postTypes.isNullOrEmpty()) return getLatestParentPostImpl(
                targetId,
                targetType,
                hash,
                nonce,
                now,
                includeDeleted,
                null
            ) else return getLatestChildrenPostImpl(
                targetId,
                targetType,
                postTypes,
                hash,
                nonce,
                now,
                includeDeleted,
                null
            )
        }

        // feedType is non-null here, so its apiKey string is passed; the post-type choice mirrors
        // the branch above.
        if (postTypes.isNullOrEmpty()) return getLatestParentPostImpl(
            targetId,
            targetType,
            hash,
            nonce,
            now,
            includeDeleted,
            feedType.apiKey
        ) else return getLatestChildrenPostImpl(
            targetId,
            targetType,
            postTypes,
            hash,
            nonce,
            now,
            includeDeleted,
            feedType.apiKey
        )
    }

    /**
     * Single-entity stream; observePost's list stream instead emits an empty list while the post
     * is missing.
     */
    @Query("SELECT * from post where post.postId IN (:postIds) LIMIT 1")
    abstract fun getPostImpl(postIds: String): Flowable<PostEntity>

    fun getPost(postId: String): Flowable<PostEntity> {
        return getPostImpl(postId)
    }

    @Query("SELECT * from post where post.postId IN (:postId)")
    abstract fun observePostImpl(postId: String): Flowable<List<PostEntity?>>

    fun observePost(postId: String): Flowable<List<PostEntity?>> {
        return observePostImpl(postId)
    }

    @Query("SELECT * from post where post.postId IN (:postIds)")
    abstract fun getByPostIdsImpl(postIds: List<String>): Flowable<List<PostEntity?>>

    fun getByPostIds(ids: List<String>): Flowable<List<PostEntity?>> {
        return getByPostIdsImpl(ids)
    }

    /**
     * The counter changes inside SQL, so no read-modify-write round trip is needed; an unknown
     * post id changes no row.
     */
    @Query("UPDATE post set commentCount = commentCount + 1 where postId = :postId")
    abstract fun incrementCommentCount(postId: String)

    @Query("UPDATE post set commentCount = MAX(commentCount - 1, 0)  where postId = :postId")
    abstract fun decrementCommentCount(postId: String)

    /**
     * Both counts are overwritten with the given values, not adjusted.
     */
    @Query("UPDATE post set localCommentCount = :localCommentCount, pendingAuthoredCommentCount = :pendingAuthoredCommentCount where postId = :postId")
    abstract fun updateLocalCommentCount(
        postId: String,
        localCommentCount: Int,
        pendingAuthoredCommentCount: Int
    )

    /**
     * Deletes the children of postId that are no longer listed in childPostIds.
     */
    @Query("DELETE from post where parentPostId = :postId and postId not in (:childPostIds)")
    abstract fun invalidateChildPosts(postId: String, childPostIds: List<String?>): Completable

    @Delete
    abstract override fun delete(ekoPost: PostEntity)

    /**
     * Hard delete of the post and its children.
     */
    @Query("DELETE from post where parentPostId = :postId or postId = :postId")
    abstract fun deleteById(postId: String): Completable


    @Query("UPDATE post SET isDeleted = :isDeleted WHERE postId = :postId or parentPostId = :postId")
    abstract fun updateDeletedImpl(postId: String, isDeleted: Boolean): Completable

    /**
     * Sets isDeleted to true through updateDeletedImpl; the Completable writes only when
     * subscribed.
     */
    fun softDeleteById(postId: String): Completable {
        return updateDeletedImpl(postId, true)
    }


    /**
     * Rewrites every post row of the target with itself, so live queries over those rows emit
     * again.
     */
    @Query("UPDATE post set postId = postId where targetType = :targetType and targetId = :targetId")
    abstract fun notifyPostByTarget(targetType: String, targetId: String)

    /**
     * Rewrites the one post with itself, so its observers emit again.
     */
    @Query("UPDATE post set postId = postId where postId = :postId")
    abstract fun updatePost(postId: String)

    @Query("DELETE from post")
    abstract override fun deleteAll()
}
