// Stand-in for LiveKit's Compose components (not served here): the camera track of each
// participant of the RoomScope's room, the local participant first, kept up to date with the
// room's events.
package io.livekit.android.compose.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import io.livekit.android.compose.local.RoomLocal
import io.livekit.android.compose.types.TrackReference
import io.livekit.android.room.Room
import io.livekit.android.room.track.Track

@Composable
fun rememberTracks(): List<TrackReference> {
    val room = RoomLocal.current
    val tracks by produceState(cameraTracks(room), room) {
        room.events.events.collect { value = cameraTracks(room) }
    }
    return tracks
}

private fun cameraTracks(room: Room): List<TrackReference> =
    (listOf(room.localParticipant) + room.remoteParticipants.values)
        .map { TrackReference(it, Track.Source.CAMERA) }
