/*
 * Base class for room push events. Each processed payload is persisted, and by default only rooms
 * already stored locally are processed.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.room.RoomListQueryPersister
import com.elvivik.socialcloud.sdk.core.data.room.RoomLocalDataStore
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.log.AmityLog
import io.reactivex.rxjava3.schedulers.Schedulers

internal abstract class RoomEventListener : MqttEventListener<RoomListDto>() {

    override val type = RoomListDto::class

    /**
     * Persistence runs on the io scheduler; errors are logged, then absorbed by the empty
     * subscribe callbacks.
     */
    override fun processEvent(dto: RoomListDto) {
        RoomListQueryPersister().persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe({}, {})
    }

    /**
     * A null room list, an empty list or a null first room id makes the elvis return false.
     */
    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return RoomLocalDataStore()
            .hasInLocal(dto.rooms?.firstOrNull()?.roomId ?: return false)
    }

}
