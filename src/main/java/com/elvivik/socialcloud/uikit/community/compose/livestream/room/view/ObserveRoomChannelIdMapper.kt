/*
 * Maps a room to its chat channel id. It returns an empty string for recorded rooms, and also for
 * rooms whose channel id is null.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import io.reactivex.rxjava3.functions.Function

internal object ObserveRoomChannelIdMapper : Function<AmityRoom, String> {
    override fun apply(room: AmityRoom): String =
        if (room.getStatus() == AmityRoomStatus.RECORDED) {
            ""
        } else {
            room.getChannelId() ?: ""
        }
}
