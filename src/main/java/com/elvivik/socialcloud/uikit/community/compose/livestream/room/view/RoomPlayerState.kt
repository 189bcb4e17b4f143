package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.product.AmityProduct
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import io.livekit.android.room.Room

/**
 * What the room player shows: the room post and its room, the co-host broadcast data and LiveKit
 * room while the user streams, the user's co-host invitation, the recorded URLs of an ended room,
 * the room's chat channel and the products tagged in the post.
 */
data class RoomPlayerState(
    val post: AmityPost? = null,
    val room: AmityRoom? = null,
    val isStreamerMode: Boolean = false,
    val broadcastData: AmityRoomBroadcastData? = null,
    val liveKitRoom: Room? = null,
    val invitation: AmityInvitation? = null,
    val recordedUrls: List<String> = emptyList(),
    val channelId: String = "",
    val taggedProducts: List<AmityProduct> = emptyList(),
)
