package com.elvivik.socialcloud.sdk.core.data.analytics

import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventContentType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSourceType
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.google.gson.JsonObject
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

internal class AnalyticsRepository {

    /**
     * An event of the signed-in user on one piece of content, stamped now. The dedup key names
     * the event so that the server counts repeats of it once.
     */
    fun createAnalyticEvent(
        contentId: String,
        contentType: AnalyticsEventContentType,
        action: String,
        syncPriority: AnalyticsEventSyncPriority,
        dedupKey: String,
        location: String? = null,
        sourceType: AnalyticsEventSourceType? = null,
        sourceId: String? = null,
        metadata: JsonObject? = null,
        feedRenderPosition: Int? = null,
    ): AnalyticsEventEntity = AnalyticsEventEntity(
        userId = currentUserId().orEmpty(),
        contentId = contentId,
        contentType = contentType.apiKey,
        activityType = action,
        metadata = metadata,
        deduplicationKey = dedupKey,
        syncPriority = syncPriority.apiKey,
        location = location,
        sourceType = sourceType?.apiKey,
        sourceId = sourceId,
        feedRenderPosition = feedRenderPosition,
    ).apply {
        createdAt = DateTime.now()
        updatedAt = createdAt
    }

    fun saveEvent(event: AnalyticsEventEntity): Completable =
        AnalyticsLocalDataStore().saveEvent(event, MAX_STORED_EVENTS)

    /**
     * Sends the signed-in user's latest stored events of one priority (up to a batch) and deletes
     * what was sent; gives how many were sent.
     */
    fun syncEvents(priority: AnalyticsEventSyncPriority): Single<Int> {
        val userId = currentUserId() ?: return Single.just(0)
        return AnalyticsLocalDataStore().getEvents(userId, priority.apiKey, BATCH_SIZE)
            .flatMap { events ->
                if (events.isEmpty()) {
                    Single.just(0)
                } else {
                    AnalyticsRemoteDataStore().sendEvents(events)
                        .andThen(AnalyticsLocalDataStore().deleteEvents(events))
                        .toSingleDefault(events.size)
                }
            }
    }

    private fun currentUserId(): String? = EkoDatabase.get().accountDao().getCurrentAccountNow()?.userId

    private companion object {
        const val MAX_STORED_EVENTS = 1000
        const val BATCH_SIZE = 100
    }
}
