/*
 * Deletes an event by id, returning the repository's Completable for the caller to subscribe to.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.social.data.event.EventRepository
import io.reactivex.rxjava3.core.Completable

class DeleteEventUseCase {
    fun execute(eventId: String): Completable {
        return EventRepository().deleteEvent(eventId)
    }
}
