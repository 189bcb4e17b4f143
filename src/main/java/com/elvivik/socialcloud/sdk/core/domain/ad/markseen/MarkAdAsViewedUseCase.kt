/*
 * Records a low-priority "view" analytics event for an ad, tags it with the placement where the ad
 * was shown, and passes it to the analytics service for capture.
 */
package com.elvivik.socialcloud.sdk.core.domain.ad.markseen

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAd
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdPlacement
import com.google.gson.JsonObject

class MarkAdAsViewedUseCase {
    fun execute(ad: AmityAd, adPlacement: AmityAdPlacement) {
        val extraInfo = JsonObject().apply {
            addProperty("placement", adPlacement.value)
        }
        // The dedup key is built from the ad ID and the placement's string form around a fixed
        // middle segment, so repeated views of one ad in one placement get the same key.
        val event = AnalyticsRepository().createAnalyticEvent(
            contentId = ad.adId,
            contentType = AnalyticsEventContentType.AD,
            action = "view",
            syncPriority = AnalyticsEventSyncPriority.LOW,
            dedupKey = "${ad.adId}.click.$adPlacement",
            metadata = extraInfo
        )
        AnalyticsService().captureEvent(event)
    }
}
