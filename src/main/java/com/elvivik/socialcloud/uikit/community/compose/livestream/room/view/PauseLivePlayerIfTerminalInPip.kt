package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

// Pauses the live player when the room has reached a terminal state while the
// page is shown in Picture-in-Picture mode.
internal suspend fun pauseLivePlayerIfTerminalInPip(isTerminalState: Boolean, isInPipMode: Boolean, livePlayer: MutableState<ExoPlayer?>) {
    // Outside PiP the player is left running, and a null player makes this a no-op.
    if (isTerminalState && isInPipMode) {
        livePlayer.value?.pause()
    }
}
