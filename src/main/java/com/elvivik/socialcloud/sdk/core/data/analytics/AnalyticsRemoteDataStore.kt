/*
 * Turns stored analytics events into one AnalyticsActivitiesRequest and posts it through the
 * AnalyticsApi that AmityHttpClient provides.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.core.Completable

internal class AnalyticsRemoteDataStore {

    fun sendEvents(events: List<AnalyticsEventEntity>): Completable {
        // A field-for-field copy, with createdAt sent as timestamp. The entity's user id and sync
        // priority are not part of the request.
        val request = AnalyticsActivitiesRequest(events.map {
            AnalyticsActivitiesRequest.Activity(
                contentId = it.contentId,
                contentType = it.contentType,
                activityType = it.activityType,
                deduplicationKey = it.deduplicationKey,
                timestamp = it.createdAt,
                metadata = it.metadata,
                location = it.location,
                sourceType = it.sourceType,
                sourceId = it.sourceId,
                feedRenderPosition = it.feedRenderPosition,
            )
        })
        // sendActivities is called only when the returned Completable is subscribed.
        return AmityHttpClient.get(AnalyticsApi::class).flatMapCompletable { it.sendActivities(request) }
    }
}
