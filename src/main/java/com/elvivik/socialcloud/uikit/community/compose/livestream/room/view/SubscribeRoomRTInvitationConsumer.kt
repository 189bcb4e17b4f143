/*
 * Receives invitations from the room's real-time subscription and ignores each one, so no state
 * changes.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import io.reactivex.rxjava3.functions.Consumer

internal object SubscribeRoomRTInvitationConsumer : Consumer<AmityInvitation> {
    override fun accept(invitation: AmityInvitation) {
    }
}
