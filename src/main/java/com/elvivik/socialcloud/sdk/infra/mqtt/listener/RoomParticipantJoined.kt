/*
 * Handles the room.participantJoined event. After the base processing runs, it takes the first
 * room id in the payload and waits 200 ms. It then fetches that room by id and publishes a
 * CoHostJoined event on CoHostEventBus with the room and the acting user's internal id. The class
 * is open so the stage variant can reuse this flow.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.session.eventbus.CoHostEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AmityCoHostEvent
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.video.domain.room.GetRoomByIdsUseCase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal open class RoomParticipantJoined : RoomEventListener() {

    override val eventName: String
        get() = "room.participantJoined"

    override fun processEvent(dto: RoomListDto) {
        super.processEvent(dto)
        dto.rooms?.firstOrNull()?.roomId?.let { roomId ->
            if (roomId.isBlank()) return
            Single.just(roomId)
                .delay(200, TimeUnit.MILLISECONDS)
                .doOnSuccess { id ->
                    val room = GetRoomByIdsUseCase().execute(listOf(id))
                        .firstOrNull { it.roomId == id }
                    // If no fetched room has the exact id, nothing is published.
                    room?.let {
                        CoHostEventBus.publish(AmityCoHostEvent.CoHostJoined(it, dto.eventActor?.userInternalId))
                    }
                }
                .subscribe()
        }
    }

    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return true
    }
}
