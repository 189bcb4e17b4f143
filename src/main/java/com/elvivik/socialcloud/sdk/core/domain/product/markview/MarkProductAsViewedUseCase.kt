/*
 * Records that a product was viewed. execute builds one low-priority analytics event for the
 * product and passes it to AnalyticsService for capture, creating new repository and service
 * instances on each call.
 */
package com.elvivik.socialcloud.sdk.core.domain.product.markview

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSourceType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct

internal class MarkProductAsViewedUseCase {

    fun execute(
        product: AmityProduct,
        location: String,
        sourceType: AnalyticsEventSourceType,
        sourceId: String
    ) {

        // The dedup key is built like the click key but uses "view" as the marker, so product
        // "p1", apiKey "k" and source "s" give "p1.view.k.s". A view and a click from the same
        // source therefore never share a key.
        val event = AnalyticsRepository().createAnalyticEvent(
            contentId = product.productId,
            contentType = AnalyticsEventContentType.PRODUCT,
            action = "content.viewed",
            syncPriority = AnalyticsEventSyncPriority.LOW,
            dedupKey = "${product.productId}.view.${sourceType.apiKey}.$sourceId", // final event dedup id
            location = location,
            sourceType = sourceType,
            sourceId = sourceId
        )
        AnalyticsService().captureEvent(event)
    }
}
