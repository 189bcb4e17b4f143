/*
 * Defines the co-host event types, each exposing a roomId: room events take it from the room,
 * invitation events from the invitation's target id.
 */
package com.elvivik.socialcloud.sdk.core.session.model

import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom

sealed class AmityCoHostEvent(val roomId: String) {

    /**
     * Join, leave and removal share one shape: the room plus a nullable actorInternalId.
     */
    class CoHostJoined(val room: AmityRoom, val actorInternalId: String?) : AmityCoHostEvent(room.roomId)
    class CoHostLeft(val room: AmityRoom, val actorInternalId: String?) : AmityCoHostEvent(room.roomId)
    class CoHostRemoved(val room: AmityRoom, val actorInternalId: String?) : AmityCoHostEvent(room.roomId)
    /**
     * The four invitation outcomes each pair an invitation id with the invitation itself.
     */
    class CoHostInvited(val invitationId: String, val invitation: AmityInvitation) : AmityCoHostEvent(invitation.getTargetId())
    class CoHostInviteAccepted(val invitationId: String, val invitation: AmityInvitation) : AmityCoHostEvent(invitation.getTargetId())
    class CoHostInviteRejected(val invitationId: String, val invitation: AmityInvitation) : AmityCoHostEvent(invitation.getTargetId())
    class CoHostInviteCancelled(val invitationId: String, val invitation: AmityInvitation) : AmityCoHostEvent(invitation.getTargetId())
    /**
     * Permission change carrying the room and the new cohostCanManageProduct value.
     */
    class CoHostPermissionUpdated(val room: AmityRoom, val cohostCanManageProduct: Boolean): AmityCoHostEvent(room.roomId)
}
