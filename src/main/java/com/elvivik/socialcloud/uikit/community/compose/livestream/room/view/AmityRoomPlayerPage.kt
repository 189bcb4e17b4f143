/*
 * Builds the room player around AmityRoomPlayerViewModel: the post id is passed once per id, and
 * the collected state drives everything shown. An ExoPlayer exists only while the room is LIVE
 * with a playback URL and the user is not streaming. In streamer mode, AmityStreamerView takes the
 * player's place, and the co-host connection is driven by the broadcast data. Local states for the
 * invitation dialog, the cannot-start dialog and floating reactions are tied to effects keyed on
 * state fields, so each effect runs again when its keys change.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.view

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomStatus
import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.model.AmityReactionType
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBasePage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorBlack
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import com.elvivik.socialcloud.uikit.common.utils.closePage
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared.AmityStreamerView
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import io.livekit.android.room.track.CameraPosition
import kotlinx.coroutines.delay

/**
 * The room player of a room post: the live room (a viewer watches its live playback, a co-host
 * streams in it), or the recorded URLs once it has ended; live reactions, the products tagged in
 * the post and the user's co-host invitation.
 */
@Composable
fun AmityRoomPlayerPage(postId: String) {
    val context = LocalContext.current
    val viewModel: AmityRoomPlayerViewModel = viewModel()
    LaunchedEffect(postId) { viewModel.setPost(postId) }
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val room = state.room
    val status = room?.getStatus()
    // ENDED, RECORDED and TERMINATED count as terminal. While the room is still null, the status
    // is null, so the room is neither terminal nor live.
    val isTerminal = status == AmityRoomStatus.ENDED || status == AmityRoomStatus.RECORDED || status == AmityRoomStatus.TERMINATED

    // One list that survives recomposition and is shared with the view model, which appends to it
    // from sendReaction and observeReactions. The fade effect at the end trims it.
    val floatingReactions = remember { mutableStateListOf<com.elvivik.socialcloud.uikit.community.compose.livestream.chat.FloatingReaction>() }
    val reactionTypes = remember {
        // Only these two types are known here. Incoming reactions with any other name are dropped
        // by observeReactions, and the button always sends the first one.
        listOf(AmityReactionType("like", R.drawable.amity_ic_reaction_like), AmityReactionType("love", R.drawable.amity_ic_reaction_heart))
    }
    // Keyed on the post because observeReactions returns early while no post is loaded; it runs
    // again once setPost has stored one.
    LaunchedEffect(state.post) { viewModel.observeReactions(reactionTypes, floatingReactions) }

    val isLivePlaying = remember { mutableStateOf(false) }
    val isVideoReady = remember { mutableStateOf(false) }
    val isLiveBuffering = remember { mutableStateOf(false) }
    val livePlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    val liveUrl = room?.getLivePlaybackUrl()
    // Whenever the URL, streamer mode or status changes, onDispose releases the old player and a
    // new one, or none, is built. So a viewer who becomes a co-host, or a room that leaves LIVE,
    // stops playback.
    DisposableEffect(liveUrl, state.isStreamerMode, status) {
        val player = if (liveUrl != null && status == AmityRoomStatus.LIVE && !state.isStreamerMode) {
            ExoPlayer.Builder(context).build().apply {
                addListener(LivePlayerListener(viewModel, isLivePlaying, isVideoReady, isLiveBuffering) { isLivePlaying.value = false })
                // A build without Media3's HLS module can't take an HLS URL: the room then shows
                // the dark frame alone.
                runCatching { setMediaItem(MediaItem.fromUri(liveUrl)) }
                    .onSuccess { prepare() }
                    .onFailure { Log.w("AmityRoomPlayer", "live playback: ${it.message}") }
                playWhenReady = true
            }
        } else null
        // Published so the terminal-in-picture-in-picture effect can reach the current player.
        livePlayer.value = player
        onDispose {
            // The player is released before its reference is cleared, so no released player stays
            // reachable through livePlayer.
            player?.release()
            livePlayer.value = null
        }
    }
    LaunchedEffect(isTerminal) {
        // Only a change of isTerminal reruns this. Picture-in-picture mode is read from the
        // activity at that moment and counts as false when the context is not an Activity.
        pauseLivePlayerIfTerminalInPip(isTerminal, (context as? Activity)?.isInPictureInPictureMode == true, livePlayer)
    }

    val showInvitationSheet = remember { mutableStateOf(false) }
    // Checked again whenever the invitation or room status changes. The dialog shows only while
    // the flag is set and an invitation exists.
    LaunchedEffect(state.invitation, status) { showPendingInvitationSheet(uiState, showInvitationSheet) }
    val isStarting = remember { mutableStateOf(false) }
    val showCannotStartLivestreamDialog = remember { mutableStateOf(false) }
    // Only co-host broadcast data is used here; any other kind, or none, becomes null and no
    // connection is attempted.
    val broadcastData = state.broadcastData as? AmityRoomBroadcastData.CoHosts
    // Runs again when the broadcast data or the stored LiveKit room changes, and does nothing
    // outside streamer mode.
    LaunchedEffect(broadcastData, state.liveKitRoom) {
        if (broadcastData != null && state.isStreamerMode) {
            connectCoHost(broadcastData, viewModel, uiState, isStarting, showCannotStartLivestreamDialog)
        }
    }

    AmityBasePage(pageId = "room_player_page") {
        Box(modifier = Modifier.fillMaxSize().background(amityColorBlack)) {
            // The streamer view takes the host's id (empty if there is no creator id) and user
            // from the room, and the signed-in user as co-host. It hands the Room it creates to
            // setLiveKitRoom.
            if (state.isStreamerMode && room != null) {
                AmityStreamerView(
                    enableCamera = true,
                    enableMic = true,
                    cameraPosition = CameraPosition.FRONT,
                    data = state.broadcastData,
                    hostUserId = room.getCreatorId().orEmpty(),
                    hostUser = room.getCreator(),
                    coHostUserId = AmityCoreClient.getUserId(),
                    onRoomReady = viewModel::setLiveKitRoom,
                )
            }
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AmityBaseElement(pageScope = getPageScope(), elementId = "close_button") {
                        Text(
                            text = "✕",
                            color = amityColorWhite,
                            modifier = Modifier.clickableWithoutRipple {
                                // A co-host leaves the room first, and the page closes only when
                                // leaveRoom calls back; a viewer closes straight away.
                                if (state.isStreamerMode) viewModel.leaveRoom { context.closePage() } else context.closePage()
                            },
                        )
                    }
                    if (status == AmityRoomStatus.LIVE) {
                        Text(
                            text = amitySocialString("amity_social_status_live"),
                            color = amityColorWhite,
                            modifier = Modifier.background(Color(0xFFFF305A), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp),
                        )
                    }
                    Text(text = room?.getTitle().orEmpty(), color = amityColorWhite, style = AmityTheme.typography.titleBold)
                }
                // Recorded URLs are listed only for terminal rooms. The list stays empty until the
                // view model fetches it for ENDED or RECORDED.
                if (isTerminal) {
                    state.recordedUrls.forEach { url ->
                        Text(text = url, color = amityColorWhite, style = AmityTheme.typography.body)
                    }
                }
                state.taggedProducts.forEach { product ->
                    Text(text = product.productName, color = amityColorWhite, style = AmityTheme.typography.bodyBold)
                }
            }
            Column(modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                // Only the newest eight reactions are drawn, however many the list holds.
                floatingReactions.takeLast(8).forEach { floating ->
                    Image(painterResource(floating.reaction.icon), floating.reaction.name, Modifier.size(24.dp))
                }
                if (status == AmityRoomStatus.LIVE) {
                    AmityBaseElement(pageScope = getPageScope(), elementId = "reaction_button") {
                        Image(
                            painter = painterResource(reactionTypes.first().icon),
                            contentDescription = "react",
                            modifier = Modifier.size(40.dp).clickableWithoutRipple {
                                // Always sends the first reaction type and floats it locally at
                                // once.
                                viewModel.sendReaction(reactionTypes.first(), floatingReactions)
                            },
                        )
                    }
                }
            }
        }
    }

    // Floating reactions fade after four seconds.
    LaunchedEffect(floatingReactions.size) {
        // Keyed on size, so every addition or removal restarts the wait. Example: a reaction at 0
        // ms and another at 3000 ms. The second restarts the wait, so at 7000 ms both are at least
        // 4000 ms old and are removed together.
        delay(4000)
        floatingReactions.removeAll { System.currentTimeMillis() - it.createdAt >= 4000 }
    }

    val invitation = state.invitation
    if (showInvitationSheet.value && invitation != null) {
        AlertDialog(
            onDismissRequest = { showInvitationSheet.value = false },
            title = { Text(amitySocialString("amity_social_label_invite_as_co_host")) },
            confirmButton = {
                TextButton(onClick = {
                    showInvitationSheet.value = false
                    isStarting.value = true
                    viewModel.acceptInvitation(invitation, { _, _ -> isStarting.value = false }) {
                        // Reached through onJoinedFailed, for a failed accept as well as a failed
                        // join. The success callback only clears isStarting.
                        isStarting.value = false
                        showCannotStartLivestreamDialog.value = true
                    }
                }) { Text(amitySocialString("amity_social_button_accept_invite")) }
            },
            dismissButton = {
                TextButton(onClick = {
                    showInvitationSheet.value = false
                    viewModel.rejectInvitation(invitation)
                }) { Text(amitySocialString("amity_social_button_decline")) }
            },
        )
    }
    // Shown by a failed accept or join, and dismissed by its button or by tapping outside.
    if (showCannotStartLivestreamDialog.value) {
        AlertDialog(
            onDismissRequest = { showCannotStartLivestreamDialog.value = false },
            title = { Text(amitySocialString("amity_social_modal_dialog_title_cannot_start_livestream")) },
            confirmButton = {
                TextButton(onClick = { showCannotStartLivestreamDialog.value = false }) {
                    Text(amitySocialString("amity_social_button_ok"))
                }
            },
        )
    }
}
