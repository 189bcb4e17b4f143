/*
 * Writes recorded playback URLs into the view model's UI state.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.update

internal class ObserveRecordedUrlsConsumer(
    private val viewModel: AmityRoomPlayerViewModel,
    private val roomId: String,
) : Consumer<List<String>> {
    override fun accept(urls: List<String>) {
        // The update applies only while the state still holds the room with this id; for any other
        // room, or none, the state is returned unchanged.
        viewModel._uiState.update { current ->
            if (current.room?.getRoomId() == roomId) current.copy(recordedUrls = urls) else current
        }
    }
}
