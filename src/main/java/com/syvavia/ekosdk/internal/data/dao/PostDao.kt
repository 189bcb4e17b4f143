/*
 * Reads and writes post rows: lookups by id, live streams, soft deletion through the is_deleted
 * flag, comment counters, and dataVersion bumps that change rows so live queries emit again.
 * getLatestPost picks one of two latest-post queries, the children query when post types are given
 * and the parent query otherwise, and turns an AmityFeedType into its apiKey string. Both queries
 * narrow rows by target, editing state and a hash/nonce segment test, and they call the SQL
 * functions model.special_condition and model.order_by_created_at.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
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
    @Query("SELECT * FROM post WHERE post_id IN (:postIds)")
    abstract fun getByIdsNowImpl(postIds: List<String>): List<PostEntity?>

    override fun getByIdsNow(postIds: List<String>): List<PostEntity?> {
        return getByIdsNowImpl(postIds)
    }

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM post WHERE post_id = :postIds")
    abstract fun getByIdNowImpl(postIds: String): PostEntity?

    override fun getByIdNow(postId: String): PostEntity? {
        return getByIdNowImpl(postId)
    }

    @Query(
        "UPDATE post SET " +
                "feed_type = :feedType " +
                "WHERE post_id = :postId"
    )
    /**
     * Changes only feed_type; no other column is written.
     */
    abstract fun updateFeedTypeImpl(postId: String, feedType: String)

    fun updateFeedType(postId: String, feedType: String) {
        updateFeedTypeImpl(postId, feedType)
    }


    /**
     * A row qualifies only if it is not deleted and its editing_state is 'editingOpen', or
     * 'editingClosestEdge' with editing_previous_version above 0 or NULL. Its persistent_segment
     * must also equal hash % nonce: hash 7 and nonce 3 select segment 1, and with nonce 0 SQLite
     * yields NULL, so no row passes. LIKE without wildcards compares the states ignoring ASCII
     * case, and LIMIT 1 keeps at most one row.
     */
    @Query(
        "SELECT * FROM post " +
                "WHERE target_id = :targetId " +
                "AND target_type = :targetType " +
                "AND is_deleted = 0 " +
                "AND (" +
                "(editing_state LIKE 'editingClosestEdge' AND (editing_previous_version > 0 OR editing_previous_version IS NULL)) " +
                "OR editing_state LIKE 'editingOpen') " +
                "AND (:hash % :nonce = persistent_segment) " +
                "AND feed_type = :feedType " +
                "AND model.special_condition(1,:now, :postTypes) = 1 " +
                "ORDER BY " +
                "model.order_by_created_at(0) ASC, " +
                "model.order_by_created_at(1) ASC limit 1"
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
     * Applies the same filters as the children query, but without the post-type argument to
     * model.special_condition and without LIMIT, so the single-entity Flowable emits the first row
     * of the ordered result.
     */
    @Query(
        "SELECT * FROM post " +
                "WHERE target_id = :targetId " +
                "AND target_type = :targetType " +
                "AND is_deleted = 0 " +
                "AND (:hash % :nonce = persistent_segment) " +
                "AND feed_type = :feedType " +
                "AND ((editing_state LIKE 'editingClosestEdge' AND (editing_previous_version > 0 OR editing_previous_version IS NULL)) " +
                "OR editing_state LIKE 'editingOpen') " +
                "AND model.special_condition(0, :now) = 1 " +
                "ORDER BY " +
                "model.order_by_created_at(1) ASC"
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
    @Query("SELECT * FROM post WHERE post_id = :postIds")
    abstract fun getPostImpl(postIds: String): Flowable<PostEntity>

    fun getPost(postId: String): Flowable<PostEntity> {
        return getPostImpl(postId)
    }

    @Query("SELECT * FROM post WHERE post_id = :postId")
    abstract fun observePostImpl(postId: String): Flowable<List<PostEntity?>>

    fun observePost(postId: String): Flowable<List<PostEntity?>> {
        return observePostImpl(postId)
    }

    @Query("SELECT * FROM post WHERE post_id IN (:postIds)")
    abstract fun getByPostIdsImpl(postIds: List<String>): Flowable<List<PostEntity?>>

    fun getByPostIds(ids: List<String>): Flowable<List<PostEntity?>> {
        return getByPostIdsImpl(ids)
    }

    /**
     * The counter changes inside SQL, so no read-modify-write round trip is needed; an unknown
     * post id changes no row.
     */
    @Query("UPDATE post SET comment_count = comment_count + 1 WHERE post_id = :postId")
    abstract fun incrementCommentCount(postId: String)

    @Query("UPDATE post SET comment_count = comment_count - 1 WHERE post_id = :postId")
    abstract fun decrementCommentCount(postId: String)

    /**
     * Both counts are overwritten with the given values, not adjusted.
     */
    @Query("UPDATE post SET local_comment_count = :localCommentCount, pending_authored_comment_count = :pendingAuthoredCommentCount WHERE post_id = :postId")
    abstract fun updateLocalCommentCount(
        postId: String,
        localCommentCount: Int,
        pendingAuthoredCommentCount: Int
    )

    /**
     * Marks as deleted only those listed posts whose metadata JSON has mentioned.parentId equal to
     * postId, using SQLite's -> and ->> operators; other listed ids stay as they are.
     */
    @Query("UPDATE post SET is_deleted = 1 WHERE post_id IN (:childPostIds) AND metadata -> 'mentioned' ->> 'parentId' == :postId")
    abstract fun invalidateChildPosts(postId: String, childPostIds: List<String?>): Completable

    @Update
    abstract fun delete(ekoPost: PostEntity?)

    /**
     * Soft delete: the row stays and is_deleted becomes 1, the same effect as softDeleteById.
     */
    @Query("UPDATE post SET " +
            "is_deleted = 1 " +
            "WHERE post_id = :postId")
    abstract fun deleteById(postId: String): Completable


    @Query(
        "UPDATE post SET " +
                "is_deleted = :isDeleted " +
                "WHERE post_id = :postId"
    )
    abstract fun updateDeletedImpl(postId: String, isDeleted: Boolean): Completable

    /**
     * Sets is_deleted to true through updateDeletedImpl; the Completable writes only when
     * subscribed.
     */
    fun softDeleteById(postId: String): Completable {
        return updateDeletedImpl(postId, true)
    }


    /**
     * Bumping dataVersion rewrites every post row of the target, so live queries over those rows
     * emit again.
     */
    @Query("UPDATE post SET dataVersion = dataVersion + 1 WHERE target_type = :targetType AND target_id = :targetId")
    abstract fun notifyPostByTarget(targetType: String, targetId: String)

    /**
     * Changes only dataVersion of the one post, so its observers emit again.
     */
    @Query("UPDATE post SET dataVersion = dataVersion + 1 WHERE post_id = :postId")
    abstract fun updatePost(postId: String)

    @Query("DELETE FROM post")
    abstract override fun deleteAll()
}
