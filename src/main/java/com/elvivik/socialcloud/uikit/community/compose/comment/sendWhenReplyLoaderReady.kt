package com.elvivik.socialcloud.uikit.community.compose.comment

import com.elvivik.socialcloud.uikit.community.compose.comment.query.AmityStoryCommentReplyLoader
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits for [replyLoader] to become ready, then calls [doSend].
 * Falls back after a 1 s timeout so the send is never permanently blocked.
 */
internal suspend fun sendWhenReplyLoaderReady(
    doSend: () -> Disposable,
    replyLoader: Ref.ObjectRef<AmityStoryCommentReplyLoader>
) {
    // The result is ignored, so doSend runs once the loader is ready or after 1 000 ms, whichever
    // comes first.
    withTimeoutOrNull(1_000L) { replyLoader.element.readyDeferred.await() }
    doSend()
}
