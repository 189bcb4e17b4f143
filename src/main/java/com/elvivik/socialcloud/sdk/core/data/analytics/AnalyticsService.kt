package com.elvivik.socialcloud.sdk.core.data.analytics

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Records events in the background; AnalyticsEngine sends them while a session lasts.
 */
internal class AnalyticsService {

    fun captureEvent(event: AnalyticsEventEntity) {
        AnalyticsRepository().saveEvent(event)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { AmityLog.tag("AnalyticsService").e(it, "analytics event not recorded") })
    }
}
