/*
 * Converts a stored RoomEntity into the public AmityRoom model. Type and status strings go through
 * enumOf, and the flat resolution columns are grouped into resolution objects. The participants
 * JSON array is parsed element by element, and unusable entries are dropped. Most other fields are
 * copied across unchanged.
 */
package com.elvivik.socialcloud.sdk.video.data.room

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomType
import com.google.gson.JsonObject

internal class RoomModelMapper : ModelMapper<RoomEntity, AmityRoom>() {
    /**
     * Null childRoomIds and participants become empty lists, and a null path becomes "". Child
     * rooms start empty; RoomComposerUseCase loads them.
     */
    override fun map(entity: RoomEntity): AmityRoom {
        return AmityRoom(
            roomId = entity.roomId,
            type = AmityRoomType.enumOf(entity.type),
            targetType = entity.targetType,
            targetId = entity.targetId,
            referenceType = entity.referenceType,
            referenceId = entity.referenceId,
            channelEnabled = entity.channelEnabled,
            channelId = entity.channelId,
            title = entity.title,
            description = entity.description,
            thumbnailFileId = entity.thumbnailFileId,
            status = AmityRoomStatus.enumOf(entity.status),
            livePlaybackUrl = entity.livePlaybackUrl,
            durationSeconds = entity.durationSeconds,
            parentRoomId = entity.parentRoomId,
            childRoomIds = entity.childRoomIds ?: listOf(),
            childRooms = listOf(),
            creatorId = entity.creatorId,
            isDeleted = entity.isDeleted,
            metadataJson = entity.metadata,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            liveAt = entity.liveAt,
            endedAt = entity.endedAt,
            recordedAt = entity.recordedAt,
            recordedUrl = entity.recordedUrl,
            recordedThumbnailUrl = entity.recordedThumbnailUrl,
            path = entity.path ?: "",
            liveThumbnailUrl = entity.liveThumbnailUrl,
            liveResolution = if (entity.liveResolutionWidth != null || entity.liveResolutionHeight != null) {
                // A live resolution is built when either width or height is set, and an aspect
                // ratio alone does not produce one. Example: width 1280 with null height gives a
                // resolution whose height is null.
                AmityRoom.AmityRoomResolution(
                    aspectRatio = entity.liveResolutionAspectRatio,
                    width = entity.liveResolutionWidth,
                    height = entity.liveResolutionHeight
                )
            } else null,
            recordedResolution = if (entity.recordedResolutionWidth != null || entity.recordedResolutionHeight != null) {
                // The recorded resolution follows the same rule, using the recorded columns.
                AmityRoom.AmityRoomResolution(
                    aspectRatio = entity.recordedResolutionAspectRatio,
                    width = entity.recordedResolutionWidth,
                    height = entity.recordedResolutionHeight
                )
            } else null,
            participants = entity.participants?.mapNotNull { element ->
                if (element !is JsonObject) return@mapNotNull null
                // Each field counts as absent whether its key is missing or holds JSON null, and
                // elements that are not JSON objects were already skipped above.
                val userId = element.get("userId")?.takeIf { !it.isJsonNull }?.asString
                val type = element.get("type")?.takeIf { !it.isJsonNull }?.asString
                val userInternalId = element.get("userInternalId")?.takeIf { !it.isJsonNull }?.asString
                val canManageProductTags = element.get("canManageProductTags")?.takeIf { !it.isJsonNull }?.asBoolean
                // An entry is dropped unless it has both userId and type, while userInternalId and
                // canManageProductTags may stay null. Example: {"userId":"u1"} with no type is
                // dropped.
                if (userId != null && type != null) {
                    AmityRoom.Participant(
                        type = AmityRoom.ParticipantType.enumOf(type),
                        userId = userId,
                        userInternalId = userInternalId,
                        canManageProductTags = canManageProductTags
                    )
                } else null
            } ?: listOf()
        )
    }
}
