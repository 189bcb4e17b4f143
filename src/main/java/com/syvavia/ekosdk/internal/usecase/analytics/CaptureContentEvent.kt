package com.syvavia.ekosdk.internal.usecase.analytics

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.google.gson.JsonObject

/**
 * Records one event of the signed-in user on a piece of content; the dedup key is
 * "contentId.action", with the topic id in front for a curated content topic's post, which also
 * carries the topic id in its metadata.
 */
internal fun captureContentEvent(
    contentType: AnalyticsEventContentType,
    contentId: String,
    action: String,
    syncPriority: AnalyticsEventSyncPriority,
    topicId: String? = null,
    feedRenderPosition: Int? = null,
) {
    AnalyticsService().captureEvent(
        AnalyticsRepository().createAnalyticEvent(
            contentId = contentId,
            contentType = contentType,
            action = action,
            syncPriority = syncPriority,
            dedupKey = listOfNotNull(topicId, contentId, action).joinToString("."),
            metadata = topicId?.let { JsonObject().apply { addProperty("topicId", it) } },
            feedRenderPosition = feedRenderPosition,
        )
    )
}
