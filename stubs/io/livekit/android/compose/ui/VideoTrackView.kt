// Stand-in for LiveKit's Compose components (not served here): the video renderer and the camera
// preview are devices, so these show a plain dark placeholder where the video would be.
package io.livekit.android.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.livekit.android.compose.types.TrackReference
import io.livekit.android.room.Room
import io.livekit.android.room.track.CameraPosition

enum class ScaleType { Fill, Fit }

@Composable
fun VideoTrackView(
    reference: TrackReference,
    room: Room? = null,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
    scaleType: ScaleType = ScaleType.Fill,
) {
    VideoPlaceholder(modifier)
}

@Composable
fun CameraPreview(
    cameraPosition: CameraPosition,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
) {
    VideoPlaceholder(modifier)
}

@Composable
internal fun VideoPlaceholder(modifier: Modifier) {
    Box(modifier.fillMaxSize().background(Color.Black))
}
