/*
 * Handles "room.didUpdate". After the parent persists the payload, the first room's id is taken.
 * After 200 ms that room is reloaded and published as a co-host permission update, together with
 * whether the current user may manage product tags.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.session.eventbus.CoHostEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AmityCoHostEvent
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.video.domain.room.GetRoomByIdsUseCase
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal class RoomDidUpdate: RoomEventListener() {

    override val eventName: String
        get() = "room.didUpdate"

    /**
     * Returning true skips the parent's requirement that the room already be stored locally.
     */
    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return true
    }

    override fun processEvent(dto: RoomListDto) {
        super.processEvent(dto)

        val room = dto.rooms?.firstOrNull()
        val roomId = room?.roomId
        if (roomId.isNullOrBlank()) return

        Single.just(roomId)
            .delay(200, TimeUnit.MILLISECONDS) // short delay before looking up the room
            .doOnSuccess {
                // The reloaded list is filtered by id again, so an empty or mismatched result
                // publishes nothing.
                val updatedRoom = GetRoomByIdsUseCase().execute(listOf(roomId)).firstOrNull { it.roomId == roomId }
                updatedRoom?.let {
                    // The flag is true only for a participant matching the current user id with
                    // canManageProductTags true; an unlisted user or a null value gives false.
                    CoHostEventBus.publish(
                        AmityCoHostEvent.CoHostPermissionUpdated(
                            it,
                            it.participants.firstOrNull { participant -> participant.userId == AmityCoreClient.getUserId() }?.canManageProductTags == true
                        )
                    )
                }
            }
            .subscribe()
    }
}
