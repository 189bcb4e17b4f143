package com.elvivik.socialcloud.uikit.community.compose.livestream.room.create

import androidx.compose.runtime.State

import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.model.AmityCreateRoomPageUiState

// Joins the current LiveKit room as co-host; does nothing when no room exists yet.
suspend fun connectCoHost(
    data: AmityRoomBroadcastData.CoHosts,
    uiState: State<AmityCreateRoomPageUiState>
) {
    // The room is read once at call time, so a room created after this call stays unconnected.
    uiState.value.liveKitRoom?.connect(data.coHostUrl, data.coHostToken)
}
