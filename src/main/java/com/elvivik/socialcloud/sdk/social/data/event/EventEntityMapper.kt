/*
 * Turns event DTOs from the server into EventEntity rows, keeping their order. Text, count and
 * flag fields come out non-null, while optional links and times pass through as they are.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.syvavia.ekosdk.internal.api.dto.EventDto

/**
 * An event without an eventId is dropped; another field the server leaves out takes the entity's
 * default.
 */
internal class EventEntityMapper : EntityMapper<EventDto, EventEntity>() {

    /**
     * For example, three DTOs of which one has no eventId give two entities.
     */
    override fun map(list: List<EventDto>): List<EventEntity> = list.mapNotNull { dto ->
        val eventId = dto.eventId ?: return@mapNotNull null
        EventEntity().apply {
            this.eventId = eventId
            publicId = dto.publicId ?: ""
            title = dto.title ?: ""
            description = dto.description ?: ""
            type = dto.type ?: ""
            status = dto.status ?: ""
            // startTime is assigned only when present, so the entity keeps its own initial value.
            // endTime, in contrast, is set to null when missing.
            dto.startTime?.let { startTime = it }
            endTime = dto.endTime
            coverImageFileId = dto.coverImageFileId
            originType = dto.originType ?: ""
            originId = dto.originId ?: ""
            // A missing flag becomes false and a missing count becomes 0, as on the lines below.
            isOriginPublic = dto.isOriginPublic ?: false
            userId = dto.userId ?: ""
            discussionCommunityId = dto.discussionCommunityId
            postId = dto.postId
            rsvpCount = dto.rsvpCount ?: 0
            interestedCount = dto.interestedCount ?: 0
            isLocationVisible = dto.isLocationVisible ?: false
            location = dto.location
            externalUrl = dto.externalUrl
            metadata = dto.metadata
            path = dto.path ?: ""
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
