/*
 * Builds one map from event name to listener the first time the object is used. Each listed
 * listener is created exactly once and keyed by its own eventName.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/**
 * Every realtime event listener, by the name of the event it handles.
 */
internal object MqttEventListeners {

    /**
     * A listener receives events only if it is listed here. Because associateBy keeps the last
     * entry for each key, a listener whose eventName repeats an earlier one replaces that earlier
     * entry without any warning.
     */
    val map: Map<String, MqttEventListener<*>> = listOf<MqttEventListener<*>>(
        ChannelLeft(),
        ChannelMessagePinned(),
        ChannelMessageUnpinned(),
        ChannelRoleAdded(),
        ChannelRoleRemoved(),
        CommentApproved(),
        CommentCreated(),
        CommentDeleted(),
        CommentUpdated(),
        MessageCreated(),
        PostAddReaction(),
        PostCreated(),
        PostRemoveReaction(),
        PostUpdated(),
        RoomDidCohostInvite(),
        RoomDidCohostInviteAccept(),
        RoomDidCohostInviteCancel(),
        RoomDidCohostInviteReject(),
        RoomDidUpdate(),
        RoomEndBroadcasting(),
        RoomParticipantJoined(),
        RoomParticipantLeft(),
        RoomParticipantRemoved(),
        RoomParticipantStageJoined(),
        RoomParticipantStageLeft(),
        RoomParticipantStageRemoved(),
        RoomRecordedAvailable(),
        RoomStartBroadcasting(),
        RoomTerminated(),
        RoomWaitingReconnect(),
        UserDidBlock(),
        UserDidUnblock(),
    ).associateBy { it.eventName }
}
