/*
 * When starting a watch session fails, resets the view model's watch-session state to idle values.
 * The ids and times become null, the pause flag becomes false and the accumulated seconds become
 * 0.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import io.reactivex.rxjava3.functions.Consumer

internal class StartWatchTrackingErrorConsumer(
    private val viewModel: AmityRoomPlayerViewModel,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.watchSessionId = null
        viewModel.watchSessionStartTime = null
        viewModel.isWatchingPaused = false
        viewModel.accumulatedWatchTimeSeconds = 0
        viewModel.lastResumeTime = null
        viewModel.watchingRoomId = null
    }
}
