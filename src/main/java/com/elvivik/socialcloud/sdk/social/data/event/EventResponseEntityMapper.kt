/*
 * Turns server RSVP DTOs into event_response rows and drops any DTO that lacks an eventId or a
 * userId.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.syvavia.ekosdk.internal.api.dto.EventRSVPDto

import org.joda.time.DateTime

internal class EventResponseEntityMapper {

    @Suppress("USELESS_ELVIS")
    fun map(data: List<EventRSVPDto>): List<EventResponseEntity> {
        return data.mapNotNull { dto ->
            val eventId = dto.eventId ?: return@mapNotNull null
            val userId = dto.userId ?: return@mapNotNull null

            EventResponseEntity().apply {
                // The id is derived, so eventId "e1" and userId "u1" give "e1_u1". Two DTOs for
                // the same pair therefore produce the same rsvpId.
                rsvpId = "${eventId}_${userId}"
                status = dto.status ?: ""
                this.eventId = eventId
                this.userId = userId
                respondedAt = dto.respondedAt
                // Missing timestamps fall back to the time of mapping.
                createdAt = dto.createdAt ?: DateTime.now()
                updatedAt = dto.updatedAt ?: DateTime.now()
            }
        }
    }
}
