/*
 * Records a low-priority "linkClicked" analytics event for an ad, tags it with the placement where
 * the ad was shown, and passes it to the analytics service.
 */
package com.elvivik.socialcloud.sdk.core.domain.ad.markclick

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsService
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAd
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdPlacement
import com.google.gson.JsonObject

class MarkAdAsClickUseCase {
    fun execute(ad: AmityAd, adPlacement: AmityAdPlacement) {
        val extraInfo = JsonObject().apply {
            addProperty("placement", adPlacement.value)
        }
        // The dedup key joins the ad ID, the action and the placement's string form, so repeated
        // clicks on one ad in one placement share a key; the metadata uses the placement's value
        // instead.
        val event = AnalyticsRepository().createAnalyticEvent(
            contentId = ad.adId,
            contentType = AnalyticsEventContentType.AD,
            action = "linkClicked",
            syncPriority = AnalyticsEventSyncPriority.LOW,
            dedupKey = "${ad.adId}.linkClicked.$adPlacement",
            metadata = extraInfo
        )
        AnalyticsService().captureEvent(event)
    }
}
