/*
 * Reacts to broadcaster data received on room join by logging it, logging the token claims when a
 * co-host token is present, passing the data to the view model's co-host setup and subscribing to
 * streamer updates for the room and post.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoom
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

internal class JoinRoomBroadcastConsumer(
    private val room: AmityRoom,
    private val viewModel: AmityRoomPlayerViewModel,
    private val post: AmityPost,
) : Consumer<AmityRoomBroadcastData> {
    override fun accept(broadcastData: AmityRoomBroadcastData) {
        // Null for any non-co-host variant, so the log reports a token length of 0 and no claims
        // are logged.
        val coHosts = broadcastData as? AmityRoomBroadcastData.CoHosts
        Log.d(
            "AmityCohostTrace",
            "joinRoom: broadcaster data received roomId=${room.getRoomId()} isCoHosts=${coHosts != null} tokenLength=${coHosts?.coHostToken?.length ?: 0} url=${coHosts?.coHostUrl}",
        )
        coHosts?.coHostToken?.let { viewModel.logTokenClaims(it) }
        // launch returns at once, so this setup is not awaited before the streamer subscription
        // below starts.
        viewModel.viewModelScope.launch { viewModel.setupCoHostTokenOrUrl(broadcastData) }
        viewModel.subscribeRoomStreamerRT(room, post)
    }
}
