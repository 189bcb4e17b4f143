/*
 * Reuses the removed flow under the room.participantStageRemoved event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class RoomParticipantStageRemoved : RoomParticipantRemoved() {

    override val eventName: String
        get() = "room.participantStageRemoved"
}
