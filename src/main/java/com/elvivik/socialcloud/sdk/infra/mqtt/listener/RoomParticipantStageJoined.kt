/*
 * Reuses the joined flow under the room.participantStageJoined event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

internal class RoomParticipantStageJoined : RoomParticipantJoined() {

    override val eventName: String
        get() = "room.participantStageJoined"
}
