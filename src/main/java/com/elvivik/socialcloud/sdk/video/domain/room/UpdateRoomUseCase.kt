/*
 * Sends a room's field updates to the repository, then reads the room back so the caller receives
 * a composed, current AmityRoom.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class UpdateRoomUseCase {
    fun execute(
            roomId: String,
            title: String?,
            description: String?,
            thumbnailFileId: String?,
            metadata: JsonObject?,
            liveChatEnabled: Boolean?,
    ): Single<AmityRoom> {
        // The repository emits a room id, which is used to fetch the room. Only the first emission
        // of GetRoomUseCase's stream is taken, and an empty stream becomes an error through
        // firstOrError.
        return RoomRepository()
                .updateRoom(
                        roomId,
                        title,
                        description,
                        thumbnailFileId,
                        metadata,
                        liveChatEnabled,
                )
                .flatMap { roomId -> GetRoomUseCase().execute(roomId).firstOrError() }
    }
}
