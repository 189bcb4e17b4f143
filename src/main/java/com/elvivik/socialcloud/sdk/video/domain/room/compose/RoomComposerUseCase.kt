/*
 * Enriches a room in place by resolving its referenced ids into related objects through lookup use
 * cases and the repository, then returns the same instance. Each step writes one field
 * independently, so their order does not matter here. RoomQueryPagingDataUseCase runs this on its
 * executor for every paged room.
 */
package com.elvivik.socialcloud.sdk.video.domain.room.compose

import com.elvivik.socialcloud.sdk.chat.domain.channel.GetChannelUseCase
import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.domain.room.GetRoomByIdsUseCase

internal class RoomComposerUseCase {

    private val roomRepository = RoomRepository()

    fun execute(room: AmityRoom): AmityRoom {
        addCreator(room)
        addChannel(room)
        addModeration(room)
        addChildRooms(room)
        addParticipants(room)
        addThumbnail(room)
        return room
    }

    private fun addCreator(room: AmityRoom) {
        // Creator and channel are looked up only when their ids are non-null; otherwise the fields
        // keep whatever they held.
        room.getCreatorId()?.let { room.creator = UserGetUseCase().execute(it) }
    }

    private fun addChannel(room: AmityRoom) {
        room.getChannelId()?.let { room.channel = GetChannelUseCase().execute(it) }
    }

    private fun addModeration(room: AmityRoom) {
        // Moderation is fetched by roomId unconditionally, unlike the id-guarded steps.
        room.moderation = roomRepository.getRoomModerationByRoom(room.roomId)
    }

    private fun addChildRooms(parentRoom: AmityRoom) {
        // Child rooms load only for a parent with at least one child id; otherwise childRooms is
        // left untouched.
        if (parentRoom.isParent && parentRoom.childRoomIds.isNotEmpty()) {
            parentRoom.childRooms = GetRoomByIdsUseCase().execute(parentRoom.childRoomIds)
        }
    }

    private fun addParticipants(room: AmityRoom) {
        // Each participant is rebuilt with its looked-up user attached. When the lookup returns
        // null, the original participant is kept, so the list keeps its size and order.
        room.participants = room.participants.map { participant ->
            UserGetUseCase().execute(participant.userId)?.let { user ->
                AmityRoom.Participant(
                    participant.type,
                    participant.userId,
                    participant.userInternalId,
                    user,
                    participant.canManageProductTags,
                )
            } ?: participant
        }
    }

    private fun addThumbnail(room: AmityRoom) {
        room.thumbnailFileId?.let {
            room.thumbnail = ImageGetUseCase().execute(it)
        }
    }
}
