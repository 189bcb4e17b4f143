/*
 * Drives the create room screen from the view model's uiState. The status decides which controls
 * show, and broadcastData feeds the streamer view. The LiveKit room reported by that view goes
 * back to the view model. The title and description live only in this composition until goLive
 * sends them. Status changes happen in the view model; the page only reacts to them, and ending
 * the room goes through a confirmation dialog first.
 */
package com.elvivik.socialcloud.uikit.community.compose.livestream.room.create

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.video.room.AmityRoomBroadcastData
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBasePage
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityAlertDialog
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorBlack
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.utils.closePageWithResult
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.create.model.AmityCreateRoomPageUiState.Status
import com.elvivik.socialcloud.uikit.community.compose.livestream.room.shared.AmityStreamerView
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType
import io.livekit.android.room.track.CameraPosition

/**
 * Creating a live room in a target: a title and a description, then going live (the room, its
 * room post and the stream in the streamer view), and ending it, which closes the page with
 * RESULT_OK.
 */
@Composable
fun AmityCreateRoomPage(
    targetId: String,
    targetType: AmityPostTargetType,
    targetName: String? = null,
) {
    val context = LocalContext.current
    val viewModel: AmityCreateRoomPageViewModel = viewModel()
    val uiState = viewModel.uiState.collectAsState()
    // Takes one snapshot per recomposition. The State object itself is kept for connectCoHost.
    val state = uiState.value
    var title by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var showEndDialog by remember { mutableStateOf(false) }

    // Non-null only when broadcastData is of the CoHosts kind.
    val coHosts = state.broadcastData as? AmityRoomBroadcastData.CoHosts
    // Runs again whenever the co-host data or the LiveKit room changes. connectCoHost receives the
    // State rather than the snapshot.
    LaunchedEffect(coHosts, state.liveKitRoom) {
        if (coHosts != null) connectCoHost(coHosts, uiState)
    }
    LaunchedEffect(state.status) {
        // Reacts only to status changes. ENDED closes the page with RESULT_OK, which a caller that
        // launched it for a result receives.
        if (state.status == Status.ENDED) context.closePageWithResult(Activity.RESULT_OK)
    }

    AmityBasePage(pageId = "create_livestream_page") {
        Box(modifier = Modifier.fillMaxSize().background(amityColorBlack)) {
            // Front camera and microphone are on from the start. onRoomReady hands the room to the
            // view model.
            AmityStreamerView(
                enableCamera = true,
                enableMic = true,
                cameraPosition = CameraPosition.FRONT,
                data = state.broadcastData,
                hostUserId = AmityCoreClient.getUserId(),
                onRoomReady = viewModel::setLiveKitRoom,
            )
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = targetName ?: amitySocialString("amity_social_button_select_livestream_target_my_timeline"),
                    color = amityColorWhite,
                    style = AmityTheme.typography.titleBold,
                )
                // The fields stay during STARTING, so the entered text remains visible while
                // connecting. Any other status shows the live badge and the room's title instead.
                if (state.status == Status.SETUP || state.status == Status.STARTING) {
                    val fieldColors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = amityColorWhite,
                        unfocusedTextColor = amityColorWhite,
                    )
                    OutlinedTextField(
                        value = title,
                        onValueChange = { title = it },
                        modifier = Modifier.fillMaxWidth(),
                        colors = fieldColors,
                        placeholder = { Text(amitySocialString("amity_social_placeholder_create_livestream_title_placeholder")) },
                    )
                    OutlinedTextField(
                        value = description,
                        onValueChange = { description = it },
                        modifier = Modifier.fillMaxWidth(),
                        colors = fieldColors,
                        placeholder = { Text(amitySocialString("amity_social_placeholder_create_livestream_desc_placeholder")) },
                    )
                } else {
                    Text(
                        text = amitySocialString("amity_social_status_live"),
                        color = amityColorWhite,
                        modifier = Modifier.background(Color(0xFFFF305A), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp),
                    )
                    Text(text = state.room?.getTitle().orEmpty(), color = amityColorWhite, style = AmityTheme.typography.bodyBold)
                }
            }
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp)) {
                when (state.status) {
                    Status.SETUP, Status.STARTING -> AmityBaseElement(pageScope = getPageScope(), elementId = "go_live_button") {
                        Button(
                            enabled = state.status == Status.SETUP && title.isNotBlank(),
                            onClick = { viewModel.goLive(targetId, targetType, title, description) },
                        ) {
                            Text(
                                amitySocialString(
                                    if (state.status == Status.STARTING) "amity_social_status_create_livestream_connecting_text"
                                    else "amity_social_status_go_live"
                                )
                            )
                        }
                    }
                    else -> AmityBaseElement(pageScope = getPageScope(), elementId = "stop_live_button") {
                        // Only LIVE enables it. Any other status that reaches this branch shows it
                        // disabled.
                        Button(enabled = state.status == Status.LIVE, onClick = { showEndDialog = true }) {
                            Text(amitySocialString("amity_social_status_livestream_end_live"))
                        }
                    }
                }
            }
        }
    }

    // Drawn outside AmityBasePage, as a dialog over the page.
    if (showEndDialog) {
        // Confirming hides the dialog, then asks the view model to end the room. The page closes
        // later, through the status effect, once the status becomes ENDED.
        AmityAlertDialog(
            dialogTitle = amitySocialString("amity_social_modal_create_livestream_end_livestream_dialog_title"),
            dialogText = amitySocialString("amity_social_modal_create_livestream_end_livestream_dialog_desc"),
            confirmButtonText = amitySocialString("amity_social_modal_create_livestream_end_livestream_dialog_confirm_text"),
            dismissButtonText = amitySocialString("amity_social_modal_create_livestream_dialog_dismiss_text"),
            confirmButtonTextColor = AmityTheme.colors.alert,
            onConfirm = {
                showEndDialog = false
                viewModel.endLive()
            },
            onDismiss = { showEndDialog = false },
        )
    }
}
