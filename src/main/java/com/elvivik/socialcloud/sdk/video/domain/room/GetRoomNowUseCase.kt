/*
 * Reads a room from the cache through queryFromCache, without subscribing to anything.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.data.room.RoomModelMapper
import com.elvivik.socialcloud.sdk.video.domain.room.compose.RoomComposerUseCase

class GetRoomNowUseCase {

    fun execute(roomId: String): AmityRoom? {
        // Returns null when the room is not cached or when the mapper yields null; only a mapped
        // room is composed.
        return RoomRepository().queryFromCache(roomId)?.let {
            RoomModelMapper().map(it)?.let {
                RoomComposerUseCase().execute(it)
            }
        }
    }

}
