package com.elvivik.socialcloud.uikit.community.compose.comment

import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits (up to 2 s) until [_replyComments] holds a FAILED reply for [parentId] and then marks
 * every FAILED reply for [parentId] as optimistic.
 *
 * Falls back if no such emission arrives within the timeout: reads the current
 * [_replyComments] value for [parentId] (empty if there is none).
 */
internal suspend fun AmityCommentTrayComponentViewModel.markFailedRepliesOptimistic(parentId: String) {
    // .first() suspends on the StateFlow-backed Flow emission — no polling needed.
    val loaded = withTimeoutOrNull(2_000L) {
        // Completes on the first emission whose list for parentId has a FAILED reply; on timeout
        // the current value is used.
        _replyComments
            .map { it[parentId] ?: emptyList() }
            .first { list -> list.any { it.getState() == AmityComment.State.FAILED } }
    } ?: _replyComments.value[parentId] ?: emptyList()
    // Every FAILED reply is marked, not only the one whose arrival ended the wait.
    loaded
        .filter { it.getState() == AmityComment.State.FAILED }
        .forEach { addOptimisticCommentId(parentId, it.getCommentId()) }
}
