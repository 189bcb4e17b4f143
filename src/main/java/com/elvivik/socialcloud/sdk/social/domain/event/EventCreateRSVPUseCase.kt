/*
 * Creates an RSVP for an event remotely, saves the returned payload, then builds a composed
 * AmityEventResponse from its first response.
 */
package com.elvivik.socialcloud.sdk.social.domain.event

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.EventRemoteDataStore
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseEntityMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponseModelMapper
import com.elvivik.socialcloud.sdk.social.data.event.EventResponsePersister
import io.reactivex.rxjava3.core.Single

class EventCreateRSVPUseCase {
    fun createRSVP(
        eventId: String,
        status: AmityEventResponseStatus
    ): Single<AmityEventResponse> {
        // andThen subscribes to the callable only after persist completes, so a persist failure
        // errors the Single and nothing is mapped.
        return EventRemoteDataStore().createRSVP(eventId, status)
            .flatMap { rsvpListDto ->
                EventResponsePersister().persist(rsvpListDto).andThen(
                    Single.fromCallable {
                        // Only the first response is used; an empty or missing list makes the
                        // Single fail with this message, as does a DTO the mapper drops.
                        val eventResponseDto = rsvpListDto.eventResponses?.firstOrNull()
                            ?: throw Exception("RSVP not found in response")

                        val eventResponseEntity = EventResponseEntityMapper()
                            .map(listOf(eventResponseDto))
                            .firstOrNull()
                            ?: throw Exception("RSVP not found in response")

                        val eventResponse = EventResponseModelMapper().map(eventResponseEntity)
                        // blockingAwait runs composition synchronously on the current thread so
                        // the response is complete before it is emitted.
                        EventComposerUseCase()
                            .composeRSVP(eventResponse, rsvpListDto.events, rsvpListDto.users, rsvpListDto.files)
                            .blockingAwait()
                        eventResponse
                    }
                )
            }
    }
}
