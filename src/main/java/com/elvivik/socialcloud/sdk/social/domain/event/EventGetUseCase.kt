/*
 * Loads an event from the repository and fills in its creator, cover image and community before
 * returning it.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.social.data.event.EventRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class EventGetUseCase {
    /**
     * Composes the event on the io scheduler and blocks until it is done.
     */
    fun execute(eventId: String): AmityEvent? {
        val event = EventRepository().getEvent(eventId)
        // The callable's result is ignored: composition mutates event in place, so the returned
        // object is composed; a null event returns null.
        Completable.fromCallable {
            event?.let {
                return@fromCallable EventComposerUseCase().execute(it)
            }
            null
        }.subscribeOn(Schedulers.io()).blockingAwait()

        return event
    }
}
