package com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.model

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import io.livekit.android.room.Room

/**
 * The create-room page: the room and its post once created, the broadcast data to stream with,
 * the LiveKit room of the streamer view, and where the page stands.
 */
data class AmityCreateRoomPageUiState(
    val room: AmityRoom? = null,
    val post: AmityPost? = null,
    val broadcastData: AmityRoomBroadcastData? = null,
    val liveKitRoom: Room? = null,
    val status: Status = Status.SETUP,
) {
    enum class Status { SETUP, STARTING, LIVE, ENDING, ENDED }
}
