/*
 * Records a click on a product link. execute builds one low-priority analytics event for the
 * product and passes it to AnalyticsService for capture, creating new repository and service
 * instances on each call.
 */
package com.elvivik.socialcloud.sdk.core.domain.product.markclick

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSourceType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct

internal class MarkProductAsClickedUseCase {

    fun execute(
        product: AmityProduct,
        location: String,
        sourceType: AnalyticsEventSourceType,
        sourceId: String
    ) {

        // The dedup key joins the product id, "linkClicked", the source type's apiKey and the
        // source id with dots. For example, product "p1", apiKey "k" and source "s" give
        // "p1.linkClicked.k.s", so clicks on the same product from the same source produce the
        // same key.
        val event = AnalyticsRepository().createAnalyticEvent(
            contentId = product.productId,
            contentType = AnalyticsEventContentType.PRODUCT,
            action = "content.link_clicked",
            syncPriority = AnalyticsEventSyncPriority.LOW,
            dedupKey = "${product.productId}.linkClicked.${sourceType.apiKey}.$sourceId", // final event dedup id
            location = location,
            sourceType = sourceType,
            sourceId = sourceId
        )
        AnalyticsService().captureEvent(event)
    }

}
