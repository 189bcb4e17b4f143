/*
 * Turns a stored EventEntity into the public AmityEvent by passing entity fields positionally to
 * the AmityEvent constructor. The stored type, status and origin type values are converted back
 * into enums through enumOf. Because the arguments are positional, any change to the AmityEvent
 * parameter order needs a matching change here.
 */
package com.elvivik.socialcloud.sdk.social.data.event

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEvent
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType

class EventModelMapper : ModelMapper<EventEntity, AmityEvent>() {
    override fun map(entity: EventEntity): AmityEvent {
        return AmityEvent(
            entity.publicId,
            entity.eventId,
            entity.title,
            entity.description,
            AmityEventType.enumOf(entity.type),
            AmityEventStatus.enumOf(entity.status),
            entity.startTime,
            entity.endTime,
            entity.coverImageFileId,
            null,
            AmityEventOriginType.enumOf(entity.originType),
            entity.originId,
            entity.isOriginPublic,
            entity.userId,
            null,
            entity.discussionCommunityId,
            null,
            entity.postId,
            entity.rsvpCount,
            entity.interestedCount,
            entity.isLocationVisible,
            entity.location,
            entity.externalUrl,
            entity.createdAt,
            entity.updatedAt,
            entity.path
        )
    }
}
