/*
 * Builds AmityEventResponse models from stored entities and then attaches the linked user and
 * event. The event is looked up in the local event store, mapped to a model and run through
 * EventComposerUseCase before it is set on the response.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.domain.event.EventComposerUseCase

internal class EventResponseModelMapper : ModelMapper<EventResponseEntity, AmityEventResponse>() {
    override fun map(entity: EventResponseEntity): AmityEventResponse {
        return AmityEventResponse(
            rsvpId = entity.rsvpId,
            status = AmityEventResponseStatus.enumOf(entity.status),
            eventId = entity.eventId,
            event = null,
            userId = entity.userId,
            user = null,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            respondedAt = entity.respondedAt
        ).also { response ->
            composeLinkedObjects(response)
        }
    }

    /**
     * Runs synchronously inside map, so each mapped entity costs one user lookup and one event
     * lookup. The event stays null when getEvent finds nothing locally, and user is whatever
     * UserGetUseCase returns.
     */
    private fun composeLinkedObjects(response: AmityEventResponse) {
        response.user = UserGetUseCase().execute(response.userId)
        EventLocalDataStore().getEvent(response.eventId)?.let { event ->
            response.event = EventModelMapper().map(event).also { model ->
                EventComposerUseCase().execute(model)
            }
        }
    }

}
