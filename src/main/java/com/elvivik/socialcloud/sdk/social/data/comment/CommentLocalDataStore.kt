/*
 * Wraps the comment tables of the local user database in one store. Writes and deletes either
 * return Completables or run straight away on the caller's thread. Single reads run the DAO query
 * on the IO scheduler and block until it ends. Live views come back as Flowables or paging sources
 * straight from the DAOs. A blocking read fills a local variable from inside the callable and
 * returns it once blockingAwait returns, so the caller always sees the finished result. Reads
 * meant for the public API go through CommentModelMapper, and the others return raw CommentEntity
 * rows.
 */
package com.elvivik.socialcloud.sdk.social.data.comment

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.CommentEntity
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CommentLocalDataStore {

    /**
     * The Completable is lazy: nothing is saved until it is subscribed, which
     * CommentQueryPersister does by chaining it with andThen.
     */
    fun saveComments(comments: List<CommentEntity>) =
        Completable.fromAction { UserDatabase.get().commentDao().save(comments) }

    /**
     * Blocks the calling thread until the lookup on the IO scheduler finishes, and returns null
     * when no row has this id.
     */
    fun getComment(commentId: String): CommentEntity? {
        var comment: CommentEntity? = null
        Completable.fromCallable {
            val commentEntity = UserDatabase.get().commentDao().getByIdNow(commentId)
            if (commentEntity != null) {
                comment = commentEntity
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return comment
    }

    /**
     * Unlike the blocking reads, this runs the DAO update on the caller's own thread with no
     * scheduler switch.
     */
    fun notifyParentComment(parentId: String) {
        UserDatabase.get().commentDao().updateComment(parentId)
    }

    /**
     * Maps each row to AmityComment. An empty query result leaves the initial empty list in place,
     * so callers get an empty list rather than null.
     */
    fun getLatestComments(referenceType: String, referenceId: String): List<AmityComment> {
        var commentRemotes: List<AmityComment> = emptyList()
        Completable.fromCallable {
            val commentEntities = UserDatabase.get().commentDao().getLatestComments(referenceType, referenceId)
            if (commentEntities.isNotEmpty()) {
                commentRemotes = commentEntities.map { CommentModelMapper().map(it) }
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return commentRemotes
    }

    fun getLatestReplies(referenceType: String, referenceId: String, parentId: String): List<AmityComment> {
        var commentRemotes: List<AmityComment> = emptyList()
        Completable.fromCallable {
            // Replies are always fetched with LAST_CREATED, whatever sort option the caller uses
            // for its paged queries.
            val commentEntities =
                UserDatabase.get().commentDao().getLatestReplies(parentId, referenceType, referenceId, AmityCommentSortOption.LAST_CREATED)
            if (commentEntities.isNotEmpty()) {
                commentRemotes = commentEntities.map { CommentModelMapper().map(it) }
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return commentRemotes
    }

    /**
     * Returns the DAO stream as is, so the subscriber decides which thread it runs on.
     */
    fun observeComment(commentId: String): Flowable<CommentEntity> {
        return UserDatabase.get().commentDao().getById(commentId)
    }

    /**
     * Marks the comments after the given comment as deleted.
     */
    fun markDeletedAfterCommentId(commentId: String) {
        UserDatabase.get().commentDao().markAllDeletedAfterCommentId(commentId)
    }

    /**
     * Marks the comments before the given comment as deleted.
     */
    fun markDeletedBeforeCommentId(commentId: String) {
        UserDatabase.get().commentDao().markAllDeletedBeforeCommentId(commentId)
    }

    /**
     * The returned Completable is not subscribed here, so the caller decides when the delete runs.
     */
    fun hardDelete(commentId: String): Completable =
        UserDatabase.get().commentDao().deleteById(commentId)

    fun softDelete(commentId: String): Completable {
        return UserDatabase.get().commentDao().softDeleteById(commentId)
    }

    /**
     * Uses the same blocking lookup as getComment but keeps only whether it succeeded: the result
     * is true exactly when getByIdNow returns a row.
     */
    fun hasInLocal(commentId: String): Boolean {
        var hasInLocal = false
        Completable.fromCallable {
            val commentEntity = UserDatabase.get().commentDao().getByIdNow(commentId)
            if (commentEntity != null) {
                hasInLocal = true
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        return hasInLocal
    }

    fun deleteByReferenceId(referenceId: String): Completable {
        return UserDatabase.get().commentDao().deleteByReferenceId(referenceId)
    }

    fun getCommentReviewQueuePagingSource(communityId: String, postId: String?): PagingSource<Int, CommentEntity> {
        return UserDatabase.get().commentPagingDao().getCommentReviewQueuePagingSource(communityId, postId)
    }

    fun getCommentPagingSource(
        referenceId: String,
        referenceType: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        isDeleted: Boolean?,
        sortOption: AmityCommentSortOption,
        dataTypeFilter: AmityCommentDataTypeFilter?
    ): PagingSource<Int, CommentEntity> {
        return UserDatabase.get().commentPagingDao().getCommentPagingSource(
            referenceId, referenceType, isFilterByParentId, parentId, isDeleted, sortOption, dataTypeFilter
        )
    }

    fun getLatestComment(
        referenceId: String,
        referenceType: String,
        parentId: String?,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<CommentEntity> {
        // The key creator's map is reduced to its hashCode and passed with the nonce, so two calls
        // with equal maps and the same nonce give the DAO identical query arguments.
        return UserDatabase.get().commentDao().getLatestComment(
            referenceType,
            referenceId,
            parentId,
            isDeleted,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce
        )
    }

    fun getCommentByIds(postIds: List<String>): Flowable<List<CommentEntity>> {
        return UserDatabase.get().commentDao().getByCommentIds(postIds)
    }

    /**
     * Like notifyParentComment, this runs on the caller's thread without blocking on a scheduler.
     */
    fun decrementChildCount(parentId: String) {
        UserDatabase.get().commentDao().decrementChildCount(parentId)
    }

}
