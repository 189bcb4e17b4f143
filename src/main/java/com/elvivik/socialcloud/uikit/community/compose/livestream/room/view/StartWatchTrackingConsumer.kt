/*
 * Starts watch tracking once a session id arrives. It stores the id on the view model, then
 * launches a loop in viewModelScope that calls updateCurrentWatchSession about once per second.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class StartWatchTrackingConsumer(
    private val viewModel: AmityRoomPlayerViewModel,
) : Consumer<String> {
    override fun accept(sessionId: String) {
        viewModel.watchSessionId = sessionId
        // The loop stops when this stored job or viewModelScope is cancelled.
        viewModel.watchTrackingJob =
            viewModel.viewModelScope.launch {
                while (isActive) {
                    // Because the delay comes first, the first update runs one second after the
                    // session starts, not immediately.
                    delay(1000L)
                    viewModel.updateCurrentWatchSession()
                }
            }
    }
}
