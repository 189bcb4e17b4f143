package com.elvivik.socialcloud.sdk.api.social.event

import com.elvivik.socialcloud.sdk.api.social.event.create.AmityEventCreateOptions
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventQuery
import com.elvivik.socialcloud.sdk.api.social.event.update.AmityEventUpdateOptions
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.social.domain.event.DeleteEventUseCase
import com.elvivik.socialcloud.sdk.social.domain.event.EventLiveObjectUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Entry point for event calls. It holds no state: every method makes a fresh use case or builder
 * on each call.
 */
class AmityEventRepository {

    /**
     * Gets an event object
     * @param eventId The unique identifier for the event
     * @return Flowable of the event object
     */
    fun getEvent(eventId: String): Flowable<AmityEvent> {
        // A new EventLiveObjectUseCase is created per call, so two calls with the same eventId
        // give two separate Flowables.
        return EventLiveObjectUseCase().execute(eventId)
    }

    /**
     * Gets the event query builder object
     * @return AmityEventQuery.Builder()
     */
    fun getEvents(): AmityEventQuery.Builder {
        // Nothing is fetched here. Results come only from build() then query() on the returned
        // builder.
        return AmityEventQuery.Builder()
    }

    /**
     * Creates an event
     * @return AmityEventCreateOptions.Builder()
     */
    fun createEvent(): AmityEventCreateOptions.Builder {
        return AmityEventCreateOptions.Builder()
    }

    /**
     * Updates an event
     * @param eventId The unique identifier for the event to update
     * @return AmityEventUpdateOptions.Builder(eventId)
     */
    fun updateEvent(eventId: String): AmityEventUpdateOptions.Builder {
        // The eventId is fixed when the builder is made and cannot be changed later.
        return AmityEventUpdateOptions.Builder(eventId)
    }

    /**
     * Deletes an event
     * @param eventId The unique identifier for the event to delete
     * @return Completable indicating success or error
     */
    fun deleteEvent(eventId: String): Completable {
        return DeleteEventUseCase().execute(eventId)
    }
}
