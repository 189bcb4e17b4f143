/*
 * Renders the composer screen and hands post creation to AmityPostComposerPageViewModel, whose
 * PostState flow drives the screen. The typed text lives in remembered local state. The post
 * button sends that text, together with the clip, mute flag and display mode, to createPost. The
 * state then turns to Posting; Posted closes the page with RESULT_OK and Error publishes a
 * snackbar with the failure message. Whether a clip was passed in decides both the placeholder
 * text and whether an empty text may be posted.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.composer

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBasePage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.closePageWithResult
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

/**
 * The post composer: a text box and a post button. With a [clip] (the draft clip page's upload)
 * the post is a clip post, else a text post; a created post closes the page with RESULT_OK.
 */
@Composable
fun AmityPostComposerPage(
    targetId: String,
    targetType: AmityPostTargetType,
    targetName: String? = null,
    clip: AmityClip? = null,
    isMuted: Boolean = false,
    displayMode: AmityClip.DisplayMode = AmityClip.DisplayMode.FILL,
) {
    val context = LocalContext.current
    val viewModel: AmityPostComposerPageViewModel = viewModel()
    // The flow is collected as Compose state, so each state change recomposes the button and
    // re-keys the effect below.
    val postState by viewModel.postState.collectAsState()
    var text by remember { mutableStateOf("") }

    // The effect is keyed on the state object, so each new state runs this branch once. Posted and
    // Error are plain classes compared by identity, so a second error with the same message is a
    // new key and still shows a snackbar. Idle and Posting fall into the empty branch.
    LaunchedEffect(postState) {
        when (val state = postState) {
            is AmityPostComposerPageViewModel.PostState.Posted -> context.closePageWithResult(Activity.RESULT_OK)
            is AmityPostComposerPageViewModel.PostState.Error ->
                AmityUIKitSnackbar.publishSnackbarErrorMessage(state.message)
            else -> {}
        }
    }

    // The button's elementId below is scoped to this page through getPageScope.
    AmityBasePage(pageId = "post_composer_page", screen = true) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no target name, the header falls back to the localized my-timeline label.
                Text(
                    text = targetName ?: amitySocialString("amity_social_button_select_post_target_my_timeline"),
                    style = AmityTheme.typography.titleBold,
                )
                // The button is wrapped in a base element so it can be addressed by its element id
                // within the page scope.
                AmityBaseElement(pageScope = getPageScope(), elementId = "create_new_post_button") {
                    // This flag is true only while a request is in flight. It disables the button
                    // and swaps the label for a spinner, so repeated taps send nothing more until
                    // the state changes.
                    val posting = postState is AmityPostComposerPageViewModel.PostState.Posting
                    // The button is enabled when no request is running and there is non-blank text
                    // or a clip. For example, text "  " with no clip leaves it disabled, while
                    // empty text with a clip enables it and gives a clip post with empty text.
                    Button(
                        enabled = !posting && (text.isNotBlank() || clip != null),
                        onClick = { viewModel.createPost(targetId, targetType, text, clip, isMuted, displayMode) },
                    ) {
                        // The spinner replaces the label only for the Posting state; Idle, Posted
                        // and Error all show the label.
                        if (posting) {
                            // The spinner's height is capped at 16dp so it stays small inside the
                            // button.
                            CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.heightIn(max = 16.dp))
                        } else {
                            // The label is localized through the social string provider.
                            Text(amitySocialString("amity_social_button_post_composer_create_button"))
                        }
                    }
                }
            }
            // The same text field feeds both post kinds; only its placeholder key changes with the
            // presence of a clip.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
                placeholder = {
                    Text(
                        amitySocialString(
                            if (clip == null) "amity_social_placeholder_post_composer_body_placeholder"
                            else "amity_social_placeholder_post_composer_body_clip_placeholder"
                        )
                    )
                },
            )
        }
    }
}
