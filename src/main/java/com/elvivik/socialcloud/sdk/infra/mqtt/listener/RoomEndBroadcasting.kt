/*
 * Persists every "room.endBroadcasting" payload through the inherited processEvent, without the
 * parent's local-room check.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.video.RoomListDto

internal class RoomEndBroadcasting: RoomEventListener() {

    override val eventName: String
        get() = "room.endBroadcasting"

    override fun shouldProcessEvent(dto: RoomListDto): Boolean {
        return true
    }


}
