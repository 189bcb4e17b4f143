/*
 * Fetches the current user's RSVP for an event, persists the payload, and returns the first
 * response composed with its event and user.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseModelMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponsePersister
import io.reactivex.rxjava3.core.Single

class EventGetMyRSVPUseCase {
    fun getMyRSVP(eventId: String): Single<AmityEventResponse> {
        // Persisting finishes before mapping starts; errors from the remote call, the persister or
        // the checks below all surface as the Single's error.
        return EventRemoteDataStore().getMyRSVP(eventId)
            .flatMap { rsvpListDto ->
                EventResponsePersister().persist(rsvpListDto).andThen(
                    Single.fromCallable {
                        // An empty eventResponses list, or one the mapper turns into nothing,
                        // fails with "RSVP not found".
                        val eventResponseDto = rsvpListDto.eventResponses?.firstOrNull()
                            ?: throw Exception("RSVP not found")

                        val eventResponseEntity = EventResponseEntityMapper()
                            .map(listOf(eventResponseDto))
                            .firstOrNull()
                            ?: throw Exception("RSVP not found")

                        val eventResponse = EventResponseModelMapper().map(eventResponseEntity)
                        // Composition is awaited in place, so the emitted object already carries
                        // its event and user.
                        EventComposerUseCase()
                            .composeRSVP(eventResponse, rsvpListDto.events, rsvpListDto.users, rsvpListDto.files)
                            .blockingAwait()
                        eventResponse
                    }
                )
            }
    }
}
