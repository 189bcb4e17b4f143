/*
 * Passes Media3 player callbacks into Compose state flags and the view model's watch tracking. A
 * change in playing state resumes or pauses tracking, the playback state drives isLiveBuffering,
 * and errors go to onLivePlayerError.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class LivePlayerListener(
    private val viewModel: AmityRoomPlayerViewModel,
    private val isLivePlaying: MutableState<Boolean>,
    private val isVideoReady: MutableState<Boolean>,
    private val isLiveBuffering: MutableState<Boolean>,
    private val onLivePlayerError: () -> Unit
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isLivePlaying.value = isPlaying
        if (isPlaying) {
            // isVideoReady is set on the first play and never cleared here, so it stays true
            // through later pauses.
            isVideoReady.value = true
            // Resume watch tracking while the live stream is playing
            viewModel.resumeWatchTracking()
        } else {
            // Pause watch tracking while the live stream is not playing
            viewModel.pauseWatchTracking()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any state other than STATE_BUFFERING, including idle or ended, clears the flag.
        isLiveBuffering.value = playbackState == Player.STATE_BUFFERING
    }

    override fun onPlayerError(error: PlaybackException) {
        onLivePlayerError()
    }
}
