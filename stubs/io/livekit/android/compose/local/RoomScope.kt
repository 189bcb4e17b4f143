// Stand-in for LiveKit's Compose components (io.livekit:livekit-android-compose-components, not
// served here): RoomScope creates a LiveKit room for its content and releases it on leaving the
// composition. This stand-in never connects the room itself (its callers pass connect = false and
// connect it on their own); it switches the local camera and microphone to [video] and [audio]
// once the room is connected. Where WebRTC's native library cannot load (on the JVM), no room can
// be made and the plain video placeholder stands in for the content.
package io.livekit.android.compose.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import io.livekit.android.compose.ui.VideoPlaceholder
import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import io.livekit.android.util.flow
import kotlinx.coroutines.flow.filter

internal val RoomLocal = compositionLocalOf<Room> { error("no RoomScope") }

@Composable
fun RoomScope(
    audio: Boolean = false,
    video: Boolean = false,
    connect: Boolean = true,
    content: @Composable (Room) -> Unit,
) {
    val context = LocalContext.current
    val room = remember { runCatching { LiveKit.create(context.applicationContext) }.getOrNull() }
    if (room == null) {
        VideoPlaceholder(Modifier)
        return
    }
    DisposableEffect(room) {
        onDispose { room.release() }
    }
    LaunchedEffect(room, audio, video) {
        room::state.flow.filter { it == Room.State.CONNECTED }.collect {
            room.localParticipant.setMicrophoneEnabled(audio)
            room.localParticipant.setCameraEnabled(video)
        }
    }
    CompositionLocalProvider(RoomLocal provides room) {
        content(room)
    }
}
