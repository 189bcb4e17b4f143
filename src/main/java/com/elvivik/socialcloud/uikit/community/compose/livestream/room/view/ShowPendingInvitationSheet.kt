package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus

// Auto-open InvitationSheet when the current user has a PENDING invitation while
// the room is LIVE. The invitedUserId check via AmityCoreClient.userId ensures only
// the invited user sees the sheet.
internal suspend fun showPendingInvitationSheet(uiState: State<RoomPlayerState>, showInvitationSheet: MutableState<Boolean>) {
    val invitedUserId = uiState.value.invitation?.invitedUserId
    // The explicit null check means a room without an invitation never opens the sheet.
    if (invitedUserId != null && invitedUserId == AmityCoreClient.getUserId() &&
        uiState.value.invitation?.status == AmityInvitationStatus.PENDING &&
        uiState.value.room?.getStatus() == AmityRoomStatus.LIVE &&
        !showInvitationSheet.value) {
        // This only ever opens the sheet; nothing here sets it back to false.
        showInvitationSheet.value = true
    }
}
