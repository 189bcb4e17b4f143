// Stand-in for LiveKit's Compose components (not served here): names one track source of one
// participant of a room.
package io.livekit.android.compose.types

import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track

class TrackReference(val participant: Participant, val source: Track.Source)
