/*
 * Reads and writes event rows through the user database's event DAOs, offering both blocking
 * lookups and Rx streams. saveEvents only builds a Completable, so nothing is written until it is
 * subscribed. getEvent and getEvents run their query on the io scheduler and block the calling
 * thread until it finishes. observe turns an empty result into an item-not-found error instead of
 * emitting nothing. The paging and latest-event queries pass the filter options straight to the
 * DAOs.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class EventLocalDataStore {

    /**
     * Runs the query on the caller's thread, unlike getEvent and getEvents, which move it to the
     * io scheduler.
     */
    fun hasInLocal(eventId: String): Boolean {
        val eventEntity = UserDatabase.get().eventDao().getByIdNow(eventId)
        return eventEntity != null
    }

    fun saveEvents(events: List<EventEntity>): Completable {
        // fromAction defers the DAO write until subscription, so calling saveEvents without
        // subscribing stores nothing.
        return Completable.fromAction {
            UserDatabase.get().eventDao().save(events)
        }
    }

    fun observe(eventId: String): Flowable<EventEntity> {
        // Each emission with zero rows throws an AmityException with ITEM_NOT_FOUND, which ends
        // the Flowable with that error; otherwise only the first row is emitted.
        return UserDatabase.get().eventDao().observeEvent(eventId)
            .map { eventEntity ->
                if (eventEntity.isEmpty()) throw AmityException.create(
                    "item not found",
                    null,
                    AmityError.ITEM_NOT_FOUND
                )
                else eventEntity[0]
            }
    }

    fun getEvent(eventId: String): EventEntity? {
        var eventEntity: EventEntity? = null
        // The callable assigns the outer variable, and blockingAwait holds the caller until that
        // has happened, so the return below sees the result; it is null when no row matches, and
        // an exception from the query is rethrown by blockingAwait.
        Completable.fromCallable {
            val event = UserDatabase.get().eventDao().getByIdNow(eventId)
            event?.let { eventEntity = event }
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return eventEntity
    }

    fun getEvents(eventIds: List<String>): List<EventEntity> {
        var eventEntities: List<EventEntity> = emptyList()
        Completable.fromCallable {
            val events = UserDatabase.get().eventDao().getByIdsNow(eventIds)
            // When no rows are found, the empty list set above is returned.
            if (events.isNotEmpty()) {
                // keep the order of the requested ids
                val indexById = eventIds.withIndex().associate { (index, id) -> id to index }
                // Example: for ids [b, a] and rows [a, b], indexById is {b=0, a=1}, so the result
                // is [b, a]. If an id repeats in eventIds, its last index is the one used.
                eventEntities = events.sortedBy { indexById[it.eventId] }
            }
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return eventEntities
    }

    fun getEventPagingSource(
        originType: AmityEventOriginType?,
        originId: String?,
        userId: String?,
        status: AmityEventStatus?,
        type: AmityEventType?,
        onlyAttendee: Boolean?,
        excludeOwnEvents: Boolean?,
        sortBy: AmityEventSortOption,
        orderBy: AmityEventOrderOption
    ): PagingSource<Int, EventEntity> {
        return UserDatabase.get().eventPagingDao().getEventPagingSource(
            originType,
            originId,
            userId,
            status,
            type,
            onlyAttendee,
            excludeOwnEvents,
            sortBy,
            orderBy
        )
    }

    fun getLatestEvent(
        originType: AmityEventOriginType?,
        originId: String?,
        userId: String?,
        status: AmityEventStatus?,
        type: AmityEventType?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        sortBy: AmityEventSortOption,
        orderBy: AmityEventOrderOption
    ): Flowable<EventEntity> {
        // Enum filters go in as their apiKey values, or null when unset, and the stream key map is
        // reduced to its hashCode. The current time is taken when this method is called, not when
        // the Flowable is subscribed.
        return UserDatabase.get().eventDao().getLatestEvent(
            originType?.apiKey,
            originId,
            userId,
            status?.apiKey,
            type?.apiKey,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now(),
            sortBy.value,
            orderBy.value
        )
    }

    /**
     * Calls the DAO directly with no Rx wrapper, so it runs on the caller's thread.
     */
    fun notifyChanges(eventId: String) {
        UserDatabase.get().eventDao().notifyChanges(eventId)
    }

}
