/*
 * Turns an RSVP DTO from the API into an AmityEventResponse, leaving the event and user links
 * null.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponse
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.syvavia.ekosdk.internal.api.dto.EventRSVPDto
import org.joda.time.DateTime

internal class EventResponseMapper {

    fun map(data: EventRSVPDto): AmityEventResponse {
        // Missing ids become empty strings before the rsvp id is joined. For example, "e1" and
        // "u9" give "e1_u9", and a missing user id gives "e1_". Missing created and updated times
        // default to now.
        val eventId = data.eventId ?: ""
        val userId = data.userId ?: ""
        return AmityEventResponse(
            rsvpId = eventId + "_" + userId,
            status = AmityEventResponseStatus.enumOf(data.status),
            eventId = eventId,
            event = null,
            userId = userId,
            user = null,
            createdAt = data.createdAt ?: DateTime.now(),
            updatedAt = data.updatedAt ?: DateTime.now(),
            respondedAt = data.respondedAt
        )
    }
}
