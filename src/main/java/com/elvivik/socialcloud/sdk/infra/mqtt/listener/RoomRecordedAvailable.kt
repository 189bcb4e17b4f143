/*
 * Listens for room.recordedAvailable, accepting every payload and leaving all processing to
 * RoomEventListener.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.video.RoomListDto

internal class RoomRecordedAvailable : RoomEventListener() {

    override val eventName: String
        get() = "room.recordedAvailable"

    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return true
    }


}
