/*
 * Records a high-priority view of a post with no topic or render position; the dedup key reads
 * postId.view, for example p1.view for post p1.
 */
package com.syvavia.ekosdk.internal.usecase.analytics

import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

internal class MarkPostAsViewedUseCase {

    fun execute(post: AmityPost) {
        captureContentEvent(AnalyticsEventContentType.POST, post.postId, "view", AnalyticsEventSyncPriority.HIGH)
    }
}
