/*
 * Shows a modal bottom sheet with three actions for a community: create a post, create a poll and
 * start a livestream. The sheet composable wraps the container and gives it a dismiss callback
 * that animates the sheet closed before telling the caller. Every action calls that dismiss
 * callback first and then acts. The post and livestream actions pass the community, an Android
 * context and an activity-result launcher to the shared community profile page behavior, while the
 * poll action only calls the caller's onItemClick.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail.elements

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.uikit.common.R
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBaseElement
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityBottomSheetActionItem
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposePageScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.AmitySocialBehaviorHelper
import com.elvivik.socialcloud.uikit.community.compose.community.profile.AmityCommunityProfilePageBehavior
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AmityEventDiscussionActionsBottomSheet(
    modifier: Modifier = Modifier,
    community: AmityCommunity,
    showSheet: Boolean,
    scope: AmityComposePageScope? = null,
    onItemClick: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // Because partial expansion is not skipped, the sheet can rest half-open as well as fully
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val coroutineScope = rememberCoroutineScope()
    // The caller owns visibility: nothing is composed while showSheet is false, so onDismiss must
    // set it to false or the sheet stays up.
    if (showSheet) {
        // A swipe or scrim tap that closes the sheet calls onDismiss directly, without the
        // hide-then-check path used by the action items.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = AmityTheme.colors.background,
            content = {
                AmityEventDiscussionActionsContainer(
                    modifier = modifier,
                    community = community,
                    scope = scope,
                    onItemClick = onItemClick,
                    onDismiss = {
                        coroutineScope.launch {
                            // hide() suspends until the closing animation finishes, so the caller
                            // is told only after the sheet has gone.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also runs if the hide coroutine is cancelled, and
                            // the sheet may then still be visible; this check skips onDismiss in
                            // that case.
                            if (!sheetState.isVisible) {
                                onDismiss()
                            }
                        }
                    },
                )
            },
        )
    }
}

@Composable
fun AmityEventDiscussionActionsContainer(
    modifier: Modifier = Modifier,
    community: AmityCommunity,
    scope: AmityComposePageScope? = null,
    onItemClick: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Because of the lazy delegate, the behavior is looked up only when a post or livestream item
    // is clicked, not on every composition.
    val behavior by lazy { AmitySocialBehaviorHelper.communityProfilePageBehavior }
    // The result callback is empty, so results from launched pages are ignored; the launcher
    // exists only so the behavior can start those pages.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { }
    // The Column uses its own Modifier, and the caller's modifier is applied to each action item
    // instead.
    Column(
        modifier = Modifier
            .background(AmityTheme.colors.background)
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each action is wrapped under its own element id within the optional page scope, which
        // may be null.
        AmityBaseElement(pageScope = scope, elementId = "create_post_button") {
            /**
             * Create Post (open post composer)
             */
            AmityBottomSheetActionItem(
                modifier = modifier,
                iconName = R.drawable.amity_ic_post_create,
                title = amitySocialString("amity_social_button_social_home_create_post_button"),
                onClick = {
                    onDismiss()
                    behavior.goToPostComposerPage(
                        context = AmityCommunityProfilePageBehavior.Context(
                            context = context,
                            launcher = launcher,
                            community = community,
                        ),
                    )
                },
            )
        }

        // The poll action does no navigation here, and it is the only item that calls onItemClick,
        // so the caller decides what opening a poll means.
        AmityBaseElement(pageScope = scope, elementId = "create_poll_button") {
            /**
             * Create Poll
             */
            AmityBottomSheetActionItem(
                modifier = modifier,
                iconName = R.drawable.ic_amity_ic_poll_create,
                title = amitySocialString("amity_social_button_poll"),
                onClick = {
                    onDismiss()
                    onItemClick()
                },
            )
        }

        // The livestream action builds the same behavior context as the post action, so both
        // receive the same community, context and launcher.
        AmityBaseElement(pageScope = scope, elementId = "create_livestream_button") {
            /**
             * Create livestream (open create livestream page)
             */
            AmityBottomSheetActionItem(
                modifier = modifier,
                iconName = R.drawable.ic_amity_ic_live_stream_create,
                title = amitySocialString("amity_social_status_live_stream"),
                onClick = {
                    onDismiss()
                    behavior.goToCreateLivestreamPage(
                        context = AmityCommunityProfilePageBehavior.Context(
                            context = context,
                            launcher = launcher,
                            community = community,
                        ),
                    )
                },
            )
        }
    }
}
