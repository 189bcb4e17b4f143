/*
 * Records a low-priority click on a curated topic's post; the dedup key reads
 * topicId.postId.click, so the same post under two topics gives two keys.
 */
package com.syvavia.ekosdk.internal.usecase.analytics

import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority

internal class MarkCuratedContentPostClickUseCase {

    fun execute(topicId: String, postId: String) {
        captureContentEvent(AnalyticsEventContentType.CURATED_CONTENT_POST, postId, "click", AnalyticsEventSyncPriority.LOW, topicId)
    }
}
