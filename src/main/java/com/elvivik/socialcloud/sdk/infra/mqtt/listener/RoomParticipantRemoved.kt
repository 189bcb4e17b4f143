/*
 * Handles the room.participantRemoved event. After base processing and a 200 ms delay, it fetches
 * the first room named in the payload. It then publishes CoHostRemoved with that room and the
 * actor's internal id, without checking who was removed. The class is open so the stage variant
 * inherits this flow.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.session.eventbus.CoHostEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AmityCoHostEvent
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.video.domain.room.GetRoomByIdsUseCase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal open class RoomParticipantRemoved : RoomEventListener() {

    override val eventName: String
        get() = "room.participantRemoved"

    override fun processEvent(dto: RoomListDto) {
        super.processEvent(dto)
        dto.rooms?.firstOrNull()?.roomId?.let { roomId ->
            if (roomId.isBlank()) return
            Single.just(roomId)
                .delay(200, TimeUnit.MILLISECONDS)
                .doOnSuccess { id ->
                    val room = GetRoomByIdsUseCase().execute(listOf(id))
                        .firstOrNull { it.roomId == id }
                    // A missing room, or one whose id doesn't match, means no event is sent.
                    room?.let {
                        CoHostEventBus.publish(AmityCoHostEvent.CoHostRemoved(it, dto.eventActor?.userInternalId))
                    }
                }
                .subscribe()
        }

    }

    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return true
    }
}
