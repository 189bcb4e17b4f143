/*
 * Loads rooms by id and composes each one, returning a plain list.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.domain.room.compose.RoomComposerUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class GetRoomByIdsUseCase {
    fun execute(roomIds: List<String>): List<AmityRoom> {
        var room = emptyList<AmityRoom>()
        // The work runs on the io scheduler while the calling thread blocks in blockingAwait; any
        // error is rethrown to the caller.
        Completable.fromAction {
            room = RoomRepository().getRoomsByIds(roomIds)
                .map { RoomComposerUseCase().execute(it) }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return room
    }
}
