/*
 * Converts room DTOs from the API into RoomEntity objects field by field. Most values are copied
 * as they are, and a few are renamed, such as createdBy to creatorId and liveChatEnabled to
 * channelEnabled. Nested recorded playback infos and resolutions are flattened into separate
 * entity fields.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.video.RoomDto
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity

internal class RoomEntityMapper : EntityMapper<RoomDto, RoomEntity>() {

    override fun map(list: List<RoomDto>): List<RoomEntity> {
        // Keeps input order and size, and an empty list gives an empty list.
        return list.map { item ->
            map(item)
        }
    }

    private fun map(from: RoomDto): RoomEntity {
        return RoomEntity().apply {
            // A missing roomId becomes an empty string rather than null.
            roomId = from.roomId.orEmpty()
            type = from.type
            targetType = from.targetType
            targetId = from.targetId
            referenceType = from.referenceType
            referenceId = from.referenceId
            // A missing liveChatEnabled is stored as false.
            channelEnabled = from.liveChatEnabled ?: false
            channelId = from.liveChannelId
            title = from.title
            description = from.description
            thumbnailFileId = from.thumbnailFileId
            status = from.status
            participants = from.participants
            livePlaybackUrl = from.livePlaybackUrl
            durationSeconds = from.durationSeconds
            parentRoomId = from.parentRoomId
            childRoomIds = from.childRoomIds
            creatorId = from.createdBy
            isDeleted = from.isDeleted
            deletedAt = from.deletedAt
            deletedById = from.deletedBy
            metadata = from.metadata
            liveAt = from.liveAt
            endedAt = from.endedAt
            recordedAt = from.recordedAt
            // A null url or thumbnail entry becomes an empty string, so both lists keep one slot
            // per info and stay index-aligned. With two infos, a null second url still gives two
            // urls. A null infos list leaves both fields null.
            recordedUrl = from.recordedPlaybackInfos?.map { it.url.orEmpty() }
            recordedThumbnailUrl = from.recordedPlaybackInfos?.map { it.thumbnailUrl.orEmpty() }
            path = from.path
            liveThumbnailUrl = from.liveThumbnailUrl
            // A null resolution sets all three of its fields to null.
            liveResolutionAspectRatio = from.liveResolution?.aspectRatio
            liveResolutionWidth = from.liveResolution?.width
            liveResolutionHeight = from.liveResolution?.height
            recordedResolutionAspectRatio = from.recordedResolution?.aspectRatio
            recordedResolutionWidth = from.recordedResolution?.width
            recordedResolutionHeight = from.recordedResolution?.height
            createdAt = from.createdAt
            updatedAt = from.updatedAt
        }
    }
}
