/*
 * Logs a failed join with the room id and passes the error message to onJoinedFailed, or an empty
 * string when the throwable carries no message.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.util.Log
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import io.reactivex.rxjava3.functions.Consumer

internal class JoinRoomErrorConsumer(
    private val room: AmityRoom,
    private val onJoinedFailed: (String) -> Unit,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("AmityCohostTrace", "joinRoom: failed to fetch broadcaster data roomId=${room.getRoomId()}", error)
        onJoinedFailed(error.message ?: "")
    }
}
