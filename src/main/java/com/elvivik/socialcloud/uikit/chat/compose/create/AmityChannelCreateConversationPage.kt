/*
 * Renders a full-screen page where the user searches for other users and taps one to open a
 * conversation with them. The search text lives in composable state, and each new value asks the
 * view model's searchUsers for a fresh paging flow, which is collected into lazy paging items.
 * UserListState.from combines the refresh load state, item count and query length into one case,
 * and that case decides whether the area below the search bar shows a skeleton, a hint, an empty
 * state or the result list. Tapping a result calls createConversation: on success it opens the
 * chat page for the returned channel and finishes this activity, and on error it publishes a
 * snackbar.
 */
package com.elvivik.socialcloud.uikit.chat.compose.create

import android.app.Activity
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvivik.socialcloud.uikit.chat.compose.common.toChatAvatarInitial
import com.elvivik.socialcloud.uikit.chat.compose.conversation.AmityChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.localization.amityChatString
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.eventbus.AmityUIKitSnackbar
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityAvatarSize
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButton
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonHierarchy
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonStyle
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityDivider
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityDividerVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityEmptyState
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityEmptyStateVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityIconButtonSize
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityListItem
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityListItemVariant
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityListLeadingContent
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityListLeadingType
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmitySearchBar
import com.elvivik.socialcloud.uikit.common.ui.base.AmityBasePage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.resolvedAvatarUrl

@Composable
fun AmityChannelCreateConversationPage(
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // checkNotNull throws if no ViewModelStoreOwner is provided, so this page must be hosted
    // somewhere that supplies one, such as an activity. The view model then outlives
    // recompositions and keeps its state across them.
    val viewModel = viewModel<AmityChannelCreateConversationPageViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
    )
    // The query starts empty, and every search bar change writes here, which recomposes the page
    // and rekeys the paging flow below.
    var searchQuery by remember { mutableStateOf("") }
    // Keying remember on searchQuery builds one paging flow per distinct query. Without the key,
    // every recomposition would create a new flow and restart loading. Typing "an" and then "ann"
    // builds two flows, and the first stops being collected.
    val userPagingItems = remember(searchQuery) {
        viewModel.searchUsers(searchQuery)
    }.collectAsLazyPagingItems()

    AmityBasePage(
        pageId = "create_conversation_page",
        screen = true,
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            // Header
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                // The safe cast means the close button does nothing when the context is not an
                // Activity. remember(context) keeps the same click lambda across recompositions.
                AmityButton(
                    variant = AmityButtonVariant.ICON,
                    onClick = remember(context) { { (context as? Activity)?.finish() } },
                    icon = R.drawable.amity_ic_cross_r,
                    hierarchy = AmityButtonHierarchy.SECONDARY,
                    style = AmityButtonStyle.GHOST,
                    iconSize = AmityIconButtonSize.SIZE32,
                    modifier = Modifier.align(Alignment.CenterStart),
                )
                Text(
                    text = amityChatString("chat.create.conversation.title"),
                    style = AmityTheme.typography.titleLegacy,
                    color = AmityTheme.token(AmityColorToken.TextSheetsHeaderTitleDefault),
                    modifier = Modifier.padding(vertical = 17.dp).align(Alignment.Center),
                )
            }
            AmityDivider(variant = AmityDividerVariant.Content)
            Spacer(Modifier.height(4.dp))

            // remember keeps one stable callback, so the search bar is not handed a new lambda on
            // every recomposition.
            AmitySearchBar(
                onQueryChange = remember { { q -> searchQuery = q } },
                placeholder = amityChatString("chat.search.placeholder"),
            )
            Spacer(Modifier.height(8.dp))

            // This is recomputed on each recomposition. Only the refresh load state is passed in,
            // so append loads at the end of the list do not feed into the chosen case. The query
            // length is compared against the view model's minKeywordLength.
            val listState = AmityChannelCreateConversationPageViewModel.UserListState.from(
                loadState = userPagingItems.loadState.refresh,
                itemCount = userPagingItems.itemCount,
                queryLength = searchQuery.length,
                minQueryLength = viewModel.minKeywordLength,
            )

            // Exactly one of the four branches fills the remaining space under the search bar.
            when (listState) {
                AmityChannelCreateConversationPageViewModel.UserListState.LOADING -> {
                    UserListSkeleton()
                }

                AmityChannelCreateConversationPageViewModel.UserListState.SHORT_INPUT -> {
                    AmityEmptyState(
                        variant = AmityEmptyStateVariant.ICON,
                        title = amityChatString("chat.search.min.chars"),
                        modifier = Modifier.fillMaxSize().imePadding().padding(32.dp),
                        icon = R.drawable.amity_ic_search_l,
                    )
                }

                AmityChannelCreateConversationPageViewModel.UserListState.EMPTY -> {
                    AmityEmptyState(
                        variant = AmityEmptyStateVariant.ICON,
                        title = amityChatString("chat.search.no.results"),
                        modifier = Modifier.fillMaxSize().imePadding().padding(horizontal = 24.dp),
                        icon = R.drawable.amity_ic_search_cross_l,
                    )
                }

                AmityChannelCreateConversationPageViewModel.UserListState.SUCCESS -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A loaded row is keyed by its userId, and a not-yet-loaded placeholder
                        // falls back to its index. Stable keys let Compose keep each row's
                        // identity when new pages arrive or items shift.
                        items(
                            count = userPagingItems.itemCount,
                            key = { index -> userPagingItems[index]?.userId ?: index },
                        ) { index ->
                            val user = userPagingItems[index] ?: return@items
                            // A null displayName shows an empty title. An empty avatar URL is
                            // turned into null, so no empty URL is passed on. On success, the chat
                            // activity is started before this one finishes, so going back from the
                            // chat skips this page. The error message is a fixed string resource,
                            // and the error value itself is ignored.
                            AmityListItem(
                                title = user.displayName ?: "",
                                variant = AmityListItemVariant.DEFAULT,
                                leadingType = AmityListLeadingType.AVATAR,
                                leadingContent = AmityListLeadingContent(
                                    type = AmityListLeadingType.AVATAR,
                                    avatarUrl = user.resolvedAvatarUrl()?.takeIf { it.isNotEmpty() },
                                    avatarInitials = toChatAvatarInitial(user.displayName),
                                    avatarSize = AmityAvatarSize.Size40,
                                ),
                                onActionClick = {
                                    viewModel.createConversation(
                                        userId = user.userId,
                                        onSuccess = { channelId ->
                                            context.startActivity(
                                                AmityChatPageActivity.newIntent(context, channelId)
                                            )
                                            (context as? Activity)?.finish()
                                        },
                                        onError = {
                                            AmityUIKitSnackbar.publishSnackbarErrorMessage(
                                                context.getString(com.elvivik.socialcloud.uikit.chat.compose.R.string.amity_chat_load_error)
                                            )
                                        },
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun UserListSkeleton() {
    // The offset runs linearly from 0 to 1000 over 1200 ms, then jumps back to 0 and repeats.
    val shimmerOffset by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "shimmer",
    )
    // The highlight is the same surface color at 40% alpha, so the band is a faded stripe over the
    // base color.
    val base = AmityTheme.token(AmityColorToken.SurfaceListDefaultHover)
    val highlight = base.copy(alpha = 0.4f)
    // The gradient spans 200 px ending at the current offset. For example, at offset 600 it runs
    // from x 400 (base) through x 500 (highlight) to x 600 (base). With the default clamp tile
    // mode, everything outside that span is the base color. The one brush is shared by every
    // shape, and its coordinates are measured from each shape's own left edge.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(base, highlight, base),
        start = Offset(shimmerOffset - 200f, 0f),
        end = Offset(shimmerOffset, 0f),
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The skeleton always has ten rows, no matter how tall the screen is.
        repeat(10) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This circle matches the 40-dp avatar size used by the real rows.
                Box(
                    Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(shimmerBrush)
                )
                Spacer(Modifier.width(12.dp))
                // The text bar takes 45% of the width left in the row after the avatar and the
                // 12-dp spacer.
                Box(
                    Modifier
                        .height(14.dp)
                        .fillMaxWidth(0.45f)
                        .clip(RoundedCornerShape(4.dp))
                        .background(shimmerBrush)
                )
            }
        }
    }
}
