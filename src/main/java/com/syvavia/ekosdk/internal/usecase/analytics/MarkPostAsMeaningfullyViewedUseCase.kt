/*
 * Records a high-priority meaningful view of a post; a null render position is passed on as null.
 */
package com.syvavia.ekosdk.internal.usecase.analytics

import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

internal class MarkPostAsMeaningfullyViewedUseCase {

    /**
     * feedRenderPosition, where known, is sent with the event.
     */
    fun execute(post: AmityPost, feedRenderPosition: Int?) {
        // No topic id is given, so no metadata is attached and the dedup key is
        // postId.meaningful_view, for example p1.meaningful_view.
        captureContentEvent(
            AnalyticsEventContentType.POST, post.postId, "meaningful_view", AnalyticsEventSyncPriority.HIGH,
            feedRenderPosition = feedRenderPosition,
        )
    }
}
