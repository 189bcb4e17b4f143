/*
 * Observes one room and composes every emission.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.domain.room.compose.RoomComposerUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

class GetRoomUseCase {
    fun execute(roomId: String): Flowable<AmityRoom> {
        return RoomRepository().observeRoom(roomId)
            .map { RoomComposerUseCase().execute(it) }
            .subscribeOn(Schedulers.io())
    }
}
