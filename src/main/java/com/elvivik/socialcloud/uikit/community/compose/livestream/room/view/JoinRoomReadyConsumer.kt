/*
 * Logs the room id when a join succeeds and forwards the broadcaster data to onJoinedCompleted. It
 * also passes the view model's scope, so work the callback launches is cancelled along with the
 * view model.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope

internal class JoinRoomReadyConsumer(
    private val room: AmityRoom,
    private val onJoinedCompleted: (AmityRoomBroadcastData, CoroutineScope) -> Unit,
    private val viewModel: AmityRoomPlayerViewModel,
) : Consumer<AmityRoomBroadcastData> {
    override fun accept(data: AmityRoomBroadcastData) {
        Log.d("AmityCohostTrace", "joinRoom: broadcaster data ready, invoking onJoinedCompleted roomId=${room.getRoomId()}")
        onJoinedCompleted(data, viewModel.viewModelScope)
    }
}
