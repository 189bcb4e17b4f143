/*
 * Records a low-priority view of a curated content widget, with the topic id as content id: no
 * metadata is sent and the dedup key reads topicId.view.
 */
package com.syvavia.ekosdk.internal.usecase.analytics

import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority

internal class MarkCuratedContentWidgetAsViewedUseCase {

    fun execute(topicId: String) {
        captureContentEvent(AnalyticsEventContentType.CURATED_CONTENT_WIDGET, topicId, "view", AnalyticsEventSyncPriority.LOW)
    }
}
