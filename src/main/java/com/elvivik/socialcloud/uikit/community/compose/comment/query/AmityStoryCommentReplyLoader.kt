package com.elvivik.socialcloud.uikit.community.compose.comment.query

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.uikit.community.compose.comment.withAuthor
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred

/**
 * Loads the replies of one comment, a page at a time (newest first), and hands every change of the
 * loaded replies to [onReplies]. [readyDeferred] completes once the first page is in.
 */
class AmityStoryCommentReplyLoader(
    private val referenceId: String,
    private val referenceType: AmityCommentReferenceType,
    private val commentId: String,
    private val includeDeleted: Boolean,
    private val pageSize: Int,
    private val onReplies: (replies: List<AmityComment>, hasMore: Boolean) -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    val readyDeferred = CompletableDeferred<Unit>()
    private val disposables = CompositeDisposable()
    private var observing: Disposable? = null
    private val ids = mutableListOf<String>()
    private var token: String? = null
    private var loadingMore = false

    fun load() {
        CommentRepository().loadFirstPageComments(
            referenceType.value, referenceId, true, commentId, deletedFilter(), AmityCommentSortOption.LAST_CREATED, pageSize,
        )
            .subscribeOn(Schedulers.io())
            .doFinally { readyDeferred.complete(Unit) }
            .subscribe({ result ->
                synchronized(ids) {
                    ids.addAll(result.ids)
                    token = result.nextToken
                    observe()
                }
            }, onError)
            .let(disposables::add)
    }

    fun loadMore() {
        val next = synchronized(ids) {
            if (loadingMore) return
            token?.also { loadingMore = true }
        } ?: return
        CommentRepository().loadComments(referenceId, referenceType.value, true, commentId, deletedFilter(), next)
            .subscribeOn(Schedulers.io())
            .doFinally { synchronized(ids) { loadingMore = false } }
            .subscribe({ result ->
                synchronized(ids) {
                    ids.addAll(result.ids.filterNot(ids::contains))
                    token = result.nextToken
                    observe()
                }
            }, onError)
            .let(disposables::add)
    }

    fun dispose() {
        observing?.dispose()
        disposables.clear()
    }

    private fun observe() {
        observing?.dispose()
        observing = CommentRepository().getCommentCollection(ids.toList(), deletedFilter(), AmityCommentSortOption.LAST_CREATED)
            .map { replies -> replies.onEach { it.withAuthor() } }
            .subscribeOn(Schedulers.io())
            .subscribe({ onReplies(it, token != null) }, onError)
    }

    private fun deletedFilter(): Boolean? = if (includeDeleted) null else false
}
