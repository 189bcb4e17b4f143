/*
 * Keeps the comment tray's state as StateFlows keyed by parent comment id. Top-level comments come
 * as cached paging data, and replies come from one loader per parent, whose callbacks fill the
 * reply lists and the load-more and loading flags. A reply sent while its parent's loader exists
 * marks the parent as creating and waits for the loader before it is sent. Ids of replies made
 * here are kept so later pages do not drop them, and loaders, subscriptions and the mapping thread
 * all end in onCleared.
 */
package com.elvivik.socialcloud.uikit.community.compose.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.comment.AmityCommentReferenceType
import com.elvivik.socialcloud.sdk.social.data.comment.CommentRepository
import com.elvivik.socialcloud.uikit.community.compose.comment.query.AmityStoryCommentReplyLoader
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.elvivik.socialcloud.sdk.helper.core.coroutines.asFlow

/**
 * The comments of a post (or story) and, per comment, its loaded replies: whether more can be
 * loaded, whether a page or a new reply is on its way, the replies made here that the server has
 * not listed yet (optimistic), and the comments whose replies are no longer available.
 */
class AmityCommentTrayComponentViewModel : ViewModel() {

    /**
     * Maps a parent comment id to the replies shown under it, with optimistic ones first.
     */
    internal val _replyComments = MutableStateFlow<Map<String, List<AmityComment>>>(emptyMap())
    internal val _replyShowLoadMore = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    internal val _replyLoading = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * Parent ids that have a reply waiting to be sent or on its way.
     */
    internal val _creatingReplyForParent = MutableStateFlow<Set<String>>(emptySet())
    private val _optimisticCommentIds = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    private val _replyUnavailable = MutableStateFlow<Set<String>>(emptySet())

    val replyComments: StateFlow<Map<String, List<AmityComment>>> = _replyComments
    val replyShowLoadMore: StateFlow<Map<String, Boolean>> = _replyShowLoadMore
    val replyLoading: StateFlow<Map<String, Boolean>> = _replyLoading
    val creatingReplyForParent: StateFlow<Set<String>> = _creatingReplyForParent
    val optimisticCommentIds: StateFlow<Map<String, List<String>>> = _optimisticCommentIds
    val replyUnavailable: StateFlow<Set<String>> = _replyUnavailable

    /**
     * One reply loader per parent comment id, kept until the view model is cleared.
     */
    private val replyLoaders = mutableMapOf<String, Ref.ObjectRef<AmityStoryCommentReplyLoader>>()
    private val disposables = CompositeDisposable()
    /**
     * A single thread runs the author lookups of the paged comments, off the main thread and one
     * at a time.
     */
    private val commentMapExecutor = Executors.newSingleThreadExecutor()

    /** The top-level comments of the reference, newest first. */
    fun getComments(referenceId: String, referenceType: AmityCommentReferenceType): Flow<PagingData<AmityComment>> =
        CommentRepository().getCommentPagingData(
            referenceId, referenceType.value, true, null, null, AmityCommentSortOption.LAST_CREATED, null, PAGE_SIZE,
        ).map { page -> page.map(commentMapExecutor) { it.withAuthor() } }.asFlow().cachedIn(viewModelScope)

    /**
     * The first call for a comment id creates its loader, marks the parent as loading and starts
     * the first page. Later calls return that same loader and ignore their other arguments.
     * Restricted mode sets the same loader flag that includeDeleted sets. A load error clears the
     * loading flag and marks the parent's replies unavailable until clearReplyUnavailable is
     * called.
     */
    fun getOrCreateReplyLoader(
        referenceId: String,
        referenceType: AmityCommentReferenceType,
        commentId: String,
        includeDeleted: Boolean,
        restrictedMode: Boolean,
        pageSize: Int,
    ): AmityStoryCommentReplyLoader = replyLoaders.getOrPut(commentId) {
        _replyLoading.update { it + (commentId to true) }
        val loader = AmityStoryCommentReplyLoader(
            referenceId, referenceType, commentId, includeDeleted || restrictedMode, pageSize,
            onReplies = { replies, hasMore -> onRepliesLoaded(commentId, replies, hasMore) },
            onError = {
                _replyLoading.update { map -> map + (commentId to false) }
                _replyUnavailable.update { set -> set + commentId }
            },
        )
        loader.load()
        Ref.ObjectRef<AmityStoryCommentReplyLoader>().apply { element = loader }
    }.element

    fun loadMoreReplies(commentId: String) {
        // A parent without a loader is ignored; the loading flag set here is cleared by
        // onRepliesLoaded.
        val loader = replyLoaders[commentId]?.element ?: return
        _replyLoading.update { it + (commentId to true) }
        loader.loadMore()
    }

    fun clearReplyUnavailable(commentId: String) {
        _replyUnavailable.update { it - commentId }
    }

    fun addOptimisticCommentId(parentId: String, commentId: String) {
        _optimisticCommentIds.update { map ->
            val ids = map[parentId].orEmpty()
            // Each id is listed once per parent: with {p: [a]}, adding (p, a) leaves the map as it
            // is, and adding (p, b) gives {p: [a, b]}.
            if (commentId in ids) map else map + (parentId to ids + commentId)
        }
    }

    /**
     * Sends a comment with [text]; with [replyCommentId] it is a reply to that comment, sent once
     * the comment's reply loader has its first page, and a failed reply stays listed.
     */
    fun createComment(
        referenceId: String,
        referenceType: AmityCommentReferenceType,
        replyCommentId: String?,
        text: String,
        onSuccess: (AmityComment) -> Unit,
    ) {
        val data = JsonObject().apply { addProperty("text", text) }
        // The mapping to the author runs on the IO thread with the request, and results and errors
        // arrive on the main thread. A failed reply takes its parent out of the creating set.
        val send = {
            CommentRepository()
                .createComment(referenceType.value, referenceId, replyCommentId, null, data, listOf("text"), null, null, null)
                .map { it.withAuthor() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CreatedReplyConsumer(replyCommentId, this, onSuccess)) {
                    if (replyCommentId != null) {
                        _creatingReplyForParent.update { set -> set - replyCommentId }
                        viewModelScope.launch { markFailedRepliesOptimistic(replyCommentId) }
                    }
                }
                .also(disposables::add)
        }
        val loader = replyCommentId?.let { replyLoaders[it] }
        // A top-level comment, or a reply to a parent that has no loader yet, is sent at once
        // without marking the parent as creating.
        if (replyCommentId == null || loader == null) {
            send()
            return
        }
        _creatingReplyForParent.update { it + replyCommentId }
        viewModelScope.launch { sendWhenReplyLoaderReady(send, loader) }
    }

    /** The loaded replies, with the ones made here that the loader has not listed yet on top. */
    private fun onRepliesLoaded(commentId: String, replies: List<AmityComment>, hasMore: Boolean) {
        val loadedIds = replies.map { it.getCommentId() }.toSet()
        val optimistic = _optimisticCommentIds.value[commentId].orEmpty()
        // Earlier replies that are not optimistic are replaced by the new list. For example, shown
        // [x, y] with x optimistic and loaded [y, z] gives [x, y, z]; once the loader lists x
        // itself, x comes only from the loaded list.
        val pending = _replyComments.value[commentId].orEmpty()
            .filter { it.getCommentId() in optimistic && it.getCommentId() !in loadedIds }
        _replyComments.update { it + (commentId to pending + replies) }
        _replyShowLoadMore.update { it + (commentId to hasMore) }
        _replyLoading.update { it + (commentId to false) }
    }

    override fun onCleared() {
        // Each loader is disposed, then the Rx subscriptions are cleared, and the mapping thread
        // is shut down.
        replyLoaders.values.forEach { it.element.dispose() }
        disposables.clear()
        commentMapExecutor.shutdown()
    }

    private companion object {
        /**
         * Page size of the top-level comments; reply loaders get their page size from the caller.
         */
        const val PAGE_SIZE = 20
    }
}

/** The comment with its author from the local store (the SDK's comment mapping leaves it null). */
internal fun AmityComment.withAuthor(): AmityComment = apply { user = UserGetUseCase().execute(userId) }
