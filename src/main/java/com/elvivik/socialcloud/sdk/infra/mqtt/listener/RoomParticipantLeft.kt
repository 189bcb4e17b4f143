/*
 * Handles the room.participantLeft event. It uses the same 200 ms delayed fetch of the first room
 * in the payload as the joined handler. It publishes CoHostLeft only when the user who left is the
 * room's co-host. The class is open so the stage variant inherits this check.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.session.eventbus.CoHostEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AmityCoHostEvent
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.video.domain.room.GetRoomByIdsUseCase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal open class RoomParticipantLeft : RoomEventListener() {

    override val eventName: String
        get() = "room.participantLeft"

    override fun processEvent(dto: RoomListDto) {
        super.processEvent(dto)
        dto.rooms?.firstOrNull()?.roomId?.let { roomId ->
            if (roomId.isBlank()) return
            Single.just(roomId)
                .delay(200, TimeUnit.MILLISECONDS)
                .doOnSuccess { id ->
                    val room = GetRoomByIdsUseCase().execute(listOf(id))
                        .firstOrNull { it.roomId == id }
                    room?.let {
                        val eventActorId = dto.eventActor?.userInternalId
                        // Only the first participant of type CoHost is compared. For example, if
                        // that co-host's internal id is "u2" and the actor is "u1", no event is
                        // published.
                        val coHost = it.participants.find { it.type == AmityRoom.ParticipantType.CoHost }
                        // The comparison uses the room as fetched after the delay, not the
                        // payload's participant list.
                        if(eventActorId == coHost?.userInternalId){
                            CoHostEventBus.publish(
                                AmityCoHostEvent.CoHostLeft(
                                    it,
                                    dto.eventActor?.userInternalId
                                )
                            )
                        }
                    }
                }
                .subscribe()
        }
    }

    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return true
    }
}
