/*
 * Wraps the event-response tables of the user database behind blocking lookups, reactive streams
 * and a paging source, keyed by rsvp id or by event id. Writes go through saveEventResponses,
 * which returns a Completable that stores nothing until it is subscribed. The single and bulk
 * lookups run their query on the io scheduler and block the calling thread until it finishes.
 * observe, getLatestEventResponse and the paging source hand back dao results, and notifyChanges
 * forwards one rsvp id to the dao.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime

class EventResponseLocalDataStore {

    fun hasInLocal(rsvpId: String): Boolean {
        return UserDatabase.get().eventResponseDao()
            .getByIdNow(rsvpId) != null
    }


    fun saveEventResponses(responses: List<EventResponseEntity>) =
        Completable.fromAction {
            UserDatabase.get().eventResponseDao()
                .save(responses)
        }

    fun observe(rsvpId: String): Flowable<EventResponseEntity> {
        return UserDatabase.get().eventResponseDao()
            .observeEventResponse(rsvpId)
            .map {
                // An empty result list becomes an ITEM_NOT_FOUND error in the stream, so
                // subscribers get a failure rather than an empty value. Otherwise only the first
                // row is emitted.
                if (it.isEmpty()) {
                    throw AmityException.create(
                        "item not found",
                        null,
                        AmityError.ITEM_NOT_FOUND
                    )
                }
                it[0]
            }
    }

    fun getEventResponse(rsvpId: String): EventResponseEntity? {
        // The callable writes into this local, and blockingAwait makes the caller wait for the io
        // thread before reading it. Null means no row for the id.
        var item: EventResponseEntity? = null
        Completable.fromCallable {
            item = UserDatabase.get().eventResponseDao()
                .getByIdNow(rsvpId)
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return item
    }


    fun getEventResponses(rsvpIds: List<String>): List<EventResponseEntity> {
        // Stays empty when the query returns null or no rows.
        var items: List<EventResponseEntity> = emptyList()
        Completable.fromCallable {
            val result = UserDatabase.get().eventResponseDao()
                .getByIdsNow(rsvpIds)
            if (!result.isNullOrEmpty()) {
                // keep the order of the requested ids
                val orderMap = rsvpIds.withIndex().associate { it.value to it.index }
                items = result.sortedBy { orderMap[it.rsvpId] }
            }
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return items
    }

    fun getEventResponsePagingSource(
        eventId: String,
        status: AmityEventResponseStatus?
    ): PagingSource<Int, EventResponseEntity> {
        return UserDatabase.get().eventResponsePagingDao()
            .getEventResponsePagingSource(eventId, status)
    }

    fun getLatestEventResponse(
        eventId: String,
        status: AmityEventResponseStatus?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<EventResponseEntity> {
        // Only the hashCode of the key creator's map reaches the query, so creators with equal
        // maps produce the same id.
        val id = dynamicQueryStreamKeyCreator.toMap().hashCode()
        // The status filter is sent as its apiKey, or as null when no status is given, together
        // with the nonce and the current time.
        return UserDatabase.get().eventResponseDao()
            .getLatestEventResponse(eventId, status?.apiKey, id, nonce, DateTime.now())
    }

    fun notifyChanges(rsvpId: String) {
        UserDatabase.get().eventResponseDao()
            .notifyChanges(rsvpId)
    }
}
