/*
 * Room-backed storage of analytics events. It saves under a cap, reads a user's events of one
 * priority in limited batches, and deletes the events that were sent.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.AnalyticsEventEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AnalyticsLocalDataStore {

    /**
     * Keeps at most maxEvents events: the oldest ones make room for the new one.
     */
    fun saveEvent(event: AnalyticsEventEntity, maxEvents: Int): Completable = Completable.fromAction {
        val dao = UserDatabase.get().analyticsEventDao()
        var count = dao.getAnalyticEventsCount().blockingGet()
        // Deletes the oldest events until the new one fits. With maxEvents 1000 and 1002 stored,
        // three are deleted and the save leaves 1000.
        while (count-- >= maxEvents) {
            dao.deleteOldestEvent()
        }
        dao.save(event)
    }

    fun getEvents(userId: String, priority: String, limit: Int): Single<List<AnalyticsEventEntity>> =
        UserDatabase.get().analyticsEventDao().getAnalyticEvents(userId, priority, limit)

    fun deleteEvents(events: List<AnalyticsEventEntity>): Completable =
        Completable.fromAction { UserDatabase.get().analyticsEventDao().delete(events) }
}
