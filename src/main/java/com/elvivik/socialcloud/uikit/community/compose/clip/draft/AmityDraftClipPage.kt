/*
 * Shows a local video clip as a draft, uploads it as soon as the page opens, and lets the user set
 * mute and fit or fill before going on to the post composer. AmityDraftClipPage asks
 * AmityDraftClipViewModel to upload the clip and, for community targets, to load the community,
 * then collects both flows and redraws from the upload state. A remembered ExoPlayer loops the
 * local clip, but it only plays once the upload state is Success. While the state is Uploading, a
 * spinner overlay covers the player, and an Error state shows a dialog that closes the page. Next
 * hands the uploaded clip, mute flag and display mode to the behavior helper, and an OK result
 * from the screen it launches closes this page with OK as well.
 */
package com.elvivik.socialcloud.uikit.community.compose.clip.draft

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBasePage
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityAlertDialog
import com.elvivik.socialcloud.uikit.common.ui.elements.DisposableEffectWithLifeCycle
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityMenuButton
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorBlack
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.ui.theme.amityMediaSurface
import com.elvivik.socialcloud.uikit.common.utils.asDrawableRes
import com.elvivik.socialcloud.uikit.common.utils.closePage
import com.elvivik.socialcloud.uikit.common.utils.closePageWithResult
import com.elvivik.socialcloud.uikit.common.utils.getBackgroundColor
import com.elvivik.socialcloud.uikit.common.utils.getIcon
import com.elvivik.socialcloud.uikit.common.utils.getValue
import com.elvivik.socialcloud.uikit.community.compose.AmitySocialBehaviorHelper
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import com.elvivik.socialcloud.uikit.community.compose.post.composer.AmityPostTargetType
import com.elvivik.socialcloud.uikit.community.compose.story.view.elements.AmityStoryVideoPlayer

/**
 * clipUrl is both the source played in the preview and the file handed to uploadClip, while
 * targetId and targetType are passed through unchanged to the post composer.
 */
@Composable
fun AmityDraftClipPage(
    targetId: String,
    targetType: AmityPostTargetType,
    clipUrl: Uri
) {
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    // Remembered so the same behavior object serves every recomposition and every click handler.
    val behavior = remember { AmitySocialBehaviorHelper.clipDraftPageBehavior }

    // The launcher is handed to goToPostComposerPage, so when the composer finishes with RESULT_OK
    // this page also closes with RESULT_OK. Any other result code leaves the user on the draft
    // page.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                context.closePageWithResult(Activity.RESULT_OK)
            }
        }

    val viewModel: AmityDraftClipViewModel = viewModel()
    // This runs on every recomposition, not inside an effect, so getCommunity is called again each
    // time the page recomposes for a community target. For other target types, community keeps
    // whatever value the view model starts with.
    if (targetType == AmityPostTargetType.COMMUNITY) {
        viewModel.getCommunity(targetId)
    }
    val community by viewModel.community.collectAsState()
    val clipUploadState by viewModel.clipUploadState.collectAsState()

    // Keyed on Unit, so the upload is started once each time the page enters composition, not on
    // later recompositions.
    LaunchedEffect(Unit) {
        viewModel.uploadClip(clipUrl)
    }

    // Created once per composition and released by the DisposableEffect inside the player box, so
    // it must not be used after the page leaves composition.
    val player = remember { ExoPlayer.Builder(context).build() }
    var isMute by remember { mutableStateOf(false) }
    var isFit by remember { mutableStateOf(false) }
    var showDiscardDialog by remember { mutableStateOf(false) }

    // Reruns whenever the URI, mute, fit or upload state changes. The media item is only replaced
    // when the URI differs, so toggling mute just reapplies volume without reloading. Example:
    // during Uploading, playWhenReady is false, so the clip is prepared but paused. When the state
    // becomes Success, this effect reruns and looping playback starts.
    LaunchedEffect(clipUrl, isMute, isFit, clipUploadState) {
        // An empty Uri leaves the player untouched.
        if (clipUrl != Uri.EMPTY) {
            if (player.currentMediaItem?.localConfiguration?.uri != clipUrl) {
                player.setMediaItem(MediaItem.fromUri(clipUrl))
            }
            player.prepare()
            player.repeatMode = ExoPlayer.REPEAT_MODE_ALL
            player.playWhenReady = clipUploadState is AmityDraftClipViewModel.ClipUploadState.Success
            player.volume = if (isMute) 0f else 1f
        }
    }

    // onPause calls stop, which returns the player to idle, so onResume must call prepare again
    // before playing. Resume only restarts playback once the upload has succeeded, which matches
    // the rule in the effect above.
    DisposableEffectWithLifeCycle(
        onResume = {
            if (clipUploadState is AmityDraftClipViewModel.ClipUploadState.Success) {
                player.prepare()
                player.playWhenReady = true
            }
        },
        onPause = {
            if (player.isPlaying) {
                player.stop()
            }
        }
    )

    // System back never leaves directly; it only opens the discard confirmation.
    BackHandler {
        showDiscardDialog = true
    }

    AmityBasePage(pageId = "draft_clip_page") {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(amityMediaSurface)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back button and the mute and aspect-ratio buttons are overlaid on top of the
            // player inside this box.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Video Player - Top Aligned
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(amityMediaSurface)
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.TopCenter)
                ) {
                    // 0.5625 is 9/16, a portrait frame. FIT shows the whole video letterboxed,
                    // while ZOOM fills the frame and crops the edges.
                    AmityStoryVideoPlayer(
                        player = player,
                        useController = true,
                        resizeMode = if (isFit) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                        modifier = Modifier
                            .aspectRatio(0.5625f)
                            .align(Alignment.TopCenter)
                    )

                    // Loading Indicator
                    if (clipUploadState is AmityDraftClipViewModel.ClipUploadState.Uploading) {
                        // Uses the same 0.5625 aspect ratio as the player, so the translucent
                        // layer covers exactly the video area while the upload runs.
                        Box(
                            modifier = Modifier
                                .aspectRatio(0.5625f)
                                .align(Alignment.TopCenter)
                                .background(color = amityColorWhite.copy(0.3f))
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center).size(40.dp),
                                color = AmityTheme.colors.baseInverse,
                                strokeWidth = 2.dp,
                                trackColor = amityColorWhite.copy(0.2f),
                                strokeCap = StrokeCap.Round
                            )
                        }
                    }

                    // This box is always composed, so in practice the player is released only when
                    // the whole page leaves composition.
                    DisposableEffect(Unit) {
                        onDispose {
                            player.release()
                        }
                    }
                }

                // Behaves the same as system back: it asks for confirmation instead of closing.
                AmityBaseElement(pageScope = getPageScope(), elementId = "back_button") {
                    val icon = config.getIcon()
                    AmityMenuButton(
                        icon = icon,
                        iconSize = 20.dp,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp).size(32.dp)
                            .align(Alignment.TopStart),
                        onClick = { showDiscardDialog = true }
                    )
                }

                // Mute and aspect ratio buttons - Top Right Aligned
                Row(
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon follows the current flag, so a muted clip shows mute_button_icon.
                    // Tapping flips isMute, which reruns the playback effect and sets the volume
                    // to 0 or 1.
                    AmityBaseElement(pageScope = getPageScope(), elementId = "mute_button") {
                        val icon = config.getValue(
                            if (isMute) "mute_button_icon" else "unmute_button_icon"
                        ).asDrawableRes()
                        val bgColor = config.getBackgroundColor()
                        AmityMenuButton(
                            icon = icon,
                            iconSize = 20.dp,
                            backgroundColor = bgColor,
                            modifier = Modifier.size(32.dp),
                            onClick = { isMute = !isMute }
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    // Toggling isFit changes both the preview's resize mode and the display mode
                    // that is sent on Next.
                    AmityBaseElement(
                        pageScope = getPageScope(),
                        elementId = "aspect_ratio_button"
                    ) {
                        val icon = config.getIcon()
                        val bgColor = config.getBackgroundColor()
                        AmityMenuButton(
                            icon = icon,
                            iconSize = 16.dp,
                            backgroundColor = bgColor,
                            modifier = Modifier.size(32.dp),
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                isFit = !isFit
                            }
                        )
                    }
                }
            }

            // Next only appears after a successful upload, so goToPostComposerPage always receives
            // an uploaded clip.
            if (clipUploadState is AmityDraftClipViewModel.ClipUploadState.Success) {
                // The explicit cast is needed because clipUploadState is a delegated property,
                // which Kotlin cannot smart cast.
                val clip = (clipUploadState as AmityDraftClipViewModel.ClipUploadState.Success).clip
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(amityMediaSurface)
                        .padding(horizontal = 16.dp)
                ) {
                    AmityBaseElement(pageScope = getPageScope(), elementId = "next_button") {
                        Row(
                            modifier = Modifier
                                .height(40.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .background(AmityTheme.colors.baseInverse)
                                .padding(start = 16.dp, end = 8.dp)
                                .align(Alignment.CenterEnd)
                                .clickable {
                                    // Sends the uploaded clip together with the local URL, so the
                                    // composer has both the upload result and the file. The
                                    // display mode is mapped from isFit: true gives FIT and false
                                    // gives FILL, matching the preview's FIT and ZOOM modes.
                                    // community is only fetched for community targets.
                                    behavior.goToPostComposerPage(
                                        context,
                                        clip,
                                        clipUrl,
                                        launcher,
                                        targetId,
                                        targetType,
                                        community,
                                        isMute,
                                        if (isFit) AmityClip.DisplayMode.FIT else AmityClip.DisplayMode.FILL
                                    )
                                },
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = amitySocialString("amity_social_button_next"),
                                style = AmityTheme.typography.bodyBold.copy(color = amityColorBlack)
                            )

                            Icon(
                                painter = painterResource(id = config.getIcon()),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = amityColorBlack
                            )
                        }
                    }
                }
            }

            // After a failed upload, confirming simply closes the page with no result, so the
            // launcher callback above never fires.
            if (clipUploadState is AmityDraftClipViewModel.ClipUploadState.Error) {
                AmityAlertDialog(
                    dialogTitle = amitySocialString("amity_social_toast_failed_to_upload"),
                    dialogText = amitySocialString("amity_social_modal_dialog_video_upload_error"),
                    confirmButtonText = amitySocialString("amity_social_button_ok"),
                    onConfirm = {
                        context.closePage()
                    }
                )
            }
        }

        // Confirming discards the draft by closing the page. Dismissing only hides the dialog, so
        // mute, fit and the upload state are kept.
        if (showDiscardDialog) {
            AmityAlertDialog(
                dialogTitle = amitySocialString("amity_social_modal_dialog_title_discard_clip"),
                dialogText = amitySocialString("amity_social_modal_dialog_discard_clip"),
                confirmButtonText = amitySocialString("amity_social_button_discard"),
                dismissButtonText = amitySocialString("amity_social_button_keep_editing"),
                confirmButtonTextColor = AmityTheme.colors.alert,
                dismissButtonTextColor = AmityTheme.colors.primary,
                onConfirm = { context.closePage() },
                onDismiss = { showDiscardDialog = false }
            )
        }
    }
}

/**
 * Renders only the spinner, styled like the upload overlay, not the full page.
 */
@Composable
fun AmityDraftClipPagePreview() {
    CircularProgressIndicator(
        modifier = Modifier.size(40.dp),
        color = AmityTheme.colors.baseInverse,
        strokeWidth = 2.dp,
        trackColor = amityColorWhite.copy(0.2f),
        strokeCap = StrokeCap.Round
    )
}
