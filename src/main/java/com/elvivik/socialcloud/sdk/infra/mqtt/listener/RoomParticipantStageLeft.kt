/*
 * Reuses the co-host leave check under the room.participantStageLeft event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class RoomParticipantStageLeft : RoomParticipantLeft() {


    override val eventName: String
        get() = "room.participantStageLeft"
}
