/*
 * Renders the broadcaster side of a live room. It opens a LiveKit room scope without connecting
 * and sets the camera capture size. Once co-host connection data is present and the room is
 * connected, it lays out one or two video slots in a column. The signed-in user's id is compared
 * with the host id to decide which slot gets the local track and which gets the first remote
 * track. StreamerItem draws each slot, choosing a video view or a waiting placeholder. Without a
 * co-host url and token, or before the room is CONNECTED, only a local camera preview is shown.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationStatus
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import io.livekit.android.RoomOptions
import io.livekit.android.compose.local.RoomScope
import io.livekit.android.compose.state.rememberTracks
import io.livekit.android.compose.types.TrackReference
import io.livekit.android.compose.ui.CameraPreview
import io.livekit.android.compose.ui.ScaleType
import io.livekit.android.room.Room
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoCaptureParameter
import io.livekit.android.room.track.VideoPreset169

/**
 * onRoomReady is called directly inside the RoomScope content, so it runs each time that content
 * recomposes, not just once.
 */
@Composable
fun AmityStreamerView(
    modifier: Modifier = Modifier,
    enableCamera: Boolean,
    enableMic: Boolean,
    cameraPosition: CameraPosition,
    data: AmityRoomBroadcastData? = null,
    hostUserId: String,
    hostUser: AmityUser? = null,
    coHostUserId: String? = null,
    coHostUser: AmityUser? = null,
    invitation: AmityInvitation? = null,
    onRoomReady: (Room) -> Unit = {},
    onInvite: () -> Unit = {},
    onCancel: () -> Unit = {},
    onOther: () -> Unit = {},
) {
    val isCameraEnabled = rememberEnableCamera(enableCamera)
    val isMicEnabled = rememberEnableMic(enableMic)

    // Only the CoHosts variant carries connection details. Any other or null data leaves url and
    // token as empty strings, which leads to the plain camera preview branch.
    val coHost = data as? AmityRoomBroadcastData.CoHosts
    val coHostUrl = coHost?.coHostUrl ?: ""
    val coHostToken = coHost?.coHostToken ?: ""

    // connect = false means this scope does not join the room itself; the Room is handed out
    // through onRoomReady.
    RoomScope(
        audio = isMicEnabled,
        video = isCameraEnabled,
        connect = false
    ) { room ->
        onRoomReady(room)

        // Each participant gets half the screen height while a co-host is present
        room.setRoomOptions(RoomOptions(
            videoTrackCaptureDefaults = LocalVideoTrackOptions(
                captureParams = if (coHostUserId == null) VideoPreset169.H720.capture
                else VideoCaptureParameter(640, 720, 30)
            )
        ))
        if (coHostUrl.isNotBlank() && coHostToken.isNotBlank()) {

            // self is true only when the signed-in user is the host. The host slot then shows the
            // local track and the co-host slot the remote one; for anyone else this is reversed.
            val self = AmityCoreClient.getUserId() == hostUserId
            val tracks = rememberTracks()

            // If the local participant has no track yet, `local` is null and that slot shows the
            // waiting view.
            val localIndex = tracks.indexOfFirst { it.participant == room.localParticipant }
            // Only the first track whose participant is not local is used, so with several remote
            // tracks just one is shown.
            val remoteIndex = tracks.indexOfFirst { it.participant != room.localParticipant }

            // For example, with a co-host each of the two items fills 0.5 of the column height;
            // alone, the single item fills all of it.
            val viewHeightFraction = if (coHostUserId == null) 1f else 0.5f
            val local = tracks.getOrNull(localIndex)
            val remote = if (remoteIndex >= 0) tracks.getOrNull(remoteIndex) else null
            val localPublication = local?.participant?.getTrackPublication(Track.Source.CAMERA)

            val localVideoTrack = localPublication
                ?.track as? LocalVideoTrack
            // With no local camera track, the comparison sees null and is true, but the safe call
            // skips switchCamera. Otherwise the camera switches only when its position differs,
            // not on every recomposition.
            if (localVideoTrack?.options?.position != cameraPosition) {
                localVideoTrack?.switchCamera(position = cameraPosition)
            }

            // coHost is already non-null here, since the url and token came from it, so the
            // effective gate is the CONNECTED state.
            if (coHost != null && room.state == Room.State.CONNECTED) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // In the host slot, mirroring and the muted indicator apply only when it shows
                    // the local track, and it has no click action.
                    item {
                        StreamerItem(
                            modifier = Modifier.fillParentMaxHeight(viewHeightFraction),
                            reference = if (self) local else remote,
                            liveKitRoom = room,
                            isLocal = self,
                            user = hostUser,
                            isFlipped = (self) && cameraPosition == CameraPosition.FRONT,
                            isMuted = self && !isMicEnabled,
                            onClick = null
                        )
                    }
                    // This slot exists only when a co-host id is given and shows whichever track
                    // the host slot did not. Its click goes to onOther for the host and to
                    // onInvite for others, and it is marked pending while the invitation status is
                    // PENDING.
                    if (coHostUserId != null) {
                        item {
                            StreamerItem(
                                modifier = Modifier.fillParentMaxHeight(viewHeightFraction),
                                reference = if (!self) local else remote,
                                liveKitRoom = room,
                                isLocal = self,
                                user = coHostUser,
                                isFlipped = (!self) && cameraPosition == CameraPosition.FRONT,
                                isMuted = !self && !isMicEnabled,
                                onClick = if (self) onOther else onInvite,
                                isPending = invitation?.status == AmityInvitationStatus.PENDING
                            )
                        }
                    }
                }


            } else {
                CameraPreview(
                    cameraPosition = cameraPosition,
                    mirror = cameraPosition == CameraPosition.FRONT
                )
            }
        } else {
            CameraPreview(
                cameraPosition = cameraPosition,
                mirror = cameraPosition == CameraPosition.FRONT
            )
        }
    }
}

/**
 * A null `reference` shows the waiting placeholder instead of video, passing along `onClick`.
 */
@Composable
fun StreamerItem(
    modifier: Modifier = Modifier,
    reference: TrackReference?,
    liveKitRoom: Room,
    isLocal: Boolean,
    user: AmityUser?,
    isFlipped: Boolean = false,
    isMuted: Boolean,
    onClick: (() -> Unit)?,
    isPending: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (reference != null) {
            // The caller's modifier is applied both to the Box and to this child view.
            AmityCoHostVideo(
                reference = reference,
                user = user,
                room = liveKitRoom,
                modifier = modifier,
                isCoHost = !isLocal,
                isMuted = isMuted,
                isMirrored = isFlipped,
                onMenuClick = onClick,
                scaleType = ScaleType.Fill
            )
        } else {
            // Shown while this slot has no track reference; as in the video branch, isCoHost is
            // the inverse of isLocal.
            AmityWaitingForCoHost(
                modifier = modifier,
                isCoHost = !isLocal,
                user = user,
                onMenuClick = onClick,
            )
        }
    }
}
