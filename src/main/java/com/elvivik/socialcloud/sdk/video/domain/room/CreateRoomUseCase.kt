/*
 * Creates a room, then returns the first composed AmityRoom that GetRoomUseCase emits for the
 * value createRoom returned.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CreateRoomUseCase {

    fun execute(
        title: String,
        description: String?,
        thumbnailFileId: String?,
        metadata: JsonObject?,
        liveChatEnabled: Boolean?,
        parentRoomId: String?,
        participants: List<String>
    ): Single<AmityRoom> {
        return RoomRepository().createRoom(
            title,
            description,
            thumbnailFileId,
            metadata,
            liveChatEnabled,
            parentRoomId,
            participants
        )
            .flatMap {
                // firstOrError makes the Single fail if the observed room stream completes without
                // emitting.
                GetRoomUseCase().execute(it).firstOrError()
            }
    }
}
