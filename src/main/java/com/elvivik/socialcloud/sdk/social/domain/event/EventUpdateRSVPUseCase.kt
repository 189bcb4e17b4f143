/*
 * Changes an existing RSVP's status remotely, persists the returned payload, and emits its first
 * response composed with event and user.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseModelMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponsePersister
import io.reactivex.rxjava3.core.Single

class EventUpdateRSVPUseCase {
    fun updateRSVP(
        eventId: String,
        status: AmityEventResponseStatus
    ): Single<AmityEventResponse> {
        // The persister's Completable must finish before the callable runs, so mapping never sees
        // an unsaved payload; a persist error ends the Single.
        return EventRemoteDataStore().updateRSVP(eventId, status)
            .flatMap { rsvpListDto ->
                EventResponsePersister().persist(rsvpListDto).andThen(
                    Single.fromCallable {
                        // An empty response list, or a DTO the entity mapper yields nothing for,
                        // fails the Single with this message.
                        val firstRsvp = rsvpListDto.eventResponses?.firstOrNull()
                            ?: throw Exception("RSVP not found in response")

                        val eventResponseEntity = EventResponseEntityMapper()
                            .map(listOf(firstRsvp))
                            .firstOrNull()
                            ?: throw Exception("RSVP not found in response")

                        val eventResponse = EventResponseModelMapper().map(eventResponseEntity)
                        // Only the matching event from rsvpListDto.events is attached; if none
                        // matches, the response still gets its user.
                        EventComposerUseCase()
                            .composeRSVP(eventResponse, rsvpListDto.events, rsvpListDto.users, rsvpListDto.files)
                            .blockingAwait()
                        eventResponse
                    }
                )
            }
    }
}
