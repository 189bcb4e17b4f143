/*
 * Shows channel search results as a lazily loaded list where each row can be swiped from end to
 * start to archive or unarchive its channel. The public composable owns the scroll state. It asks
 * the caller for more results when the end of the list comes near, and it passes each row to a
 * private swipe wrapper. Archive status, members and paging all come from the caller. This code
 * only reads them and reports clicks and swipes back through the callbacks.
 */
package com.elvivik.socialcloud.uikit.chat.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.uikit.chat.compose.home.element.AmityChatListItem
import com.elvivik.socialcloud.uikit.chat.compose.localization.amityChatString
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButton
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonColor
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonHierarchy
import com.elvivik.socialcloud.uikit.common.ui.atoms.AmityButtonVariant
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * memberMap and archivedChannelIds are both looked up by channelId. A channel with no entry gets a
 * null member and is treated as not archived.
 */
@Composable
fun AmitySearchChannelResults(
    modifier: Modifier = Modifier,
    results: List<AmityChannel>,
    searchKeyword: String = "",
    memberMap: Map<String, AmityChannelMember> = emptyMap(),
    archivedChannelIds: Set<String> = emptySet(),
    hasMore: Boolean = false,
    onChannelClick: (AmityChannel) -> Unit = {},
    onLoadMore: (() -> Unit)? = null,
    onArchive: (AmityChannel) -> Unit = {},
    onUnarchive: (AmityChannel) -> Unit = {}
) {
    val listState = rememberLazyListState()

    // loading more items when reaching the end of the list
    if (onLoadMore != null) {
        // Becomes true once the last visible index is within the final three items. For example,
        // with 20 items and the last visible index at 17, 17 >= 17 is true. An empty list gives 0
        // and stays false.
        val shouldLoadMore = remember {
            derivedStateOf {
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                val lastVisibleItemIndex = lastVisibleItem?.index ?: 0
                val totalItemsCount = listState.layoutInfo.totalItemsCount
                totalItemsCount > 0 && lastVisibleItemIndex >= totalItemsCount - 3
            }
        }

        // Keyed on the boolean, so onLoadMore runs once each time the value flips from false to
        // true. If new items arrive while the value stays true, it is not called again.
        LaunchedEffect(key1 = shouldLoadMore.value) {
            if (shouldLoadMore.value) {
                onLoadMore()
            }
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState
    ) {
        // Appending the index to channelId keeps keys distinct when the same channel appears at
        // more than one position.
        items(
            count = results.size,
            key = { index -> results[index].channelId + index }
        ) { index ->
            val channel = results[index]
            val member = memberMap[channel.channelId]
            val isArchived = channel.channelId in archivedChannelIds
            SwipeToDismissListItem(
                channel = channel,
                member = member,
                searchKeyword = searchKeyword,
                isArchived = isArchived,
                onClick = { onChannelClick(channel) },
                onSwipe = { 
                    if (isArchived) {
                        onUnarchive(channel)
                    } else {
                        onArchive(channel)
                    }
                }
            )
        }

        // This extra row adds one to totalItemsCount, so it shifts the load-more threshold by one
        // position.
        if (hasMore) {
            // loading item
            item {  }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SwipeToDismissListItem(
    channel: AmityChannel,
    member: AmityChannelMember? = null,
    searchKeyword: String = "",
    isArchived: Boolean = false,
    onClick: () -> Unit,
    onSwipe: () -> Unit
) {

    // The swipe state keeps the confirmValueChange lambda from its first composition. Reading
    // through this holder lets that lambda see the newest onSwipe and the isArchived value it
    // captured.
    val updatedOnSwipe = rememberUpdatedState(onSwipe)
    // Returning false rejects every change, so the row snaps back to settled after the callback
    // fires instead of staying dismissed. A swipe must pass 40% of the row width, for example
    // 160px on a 400px row.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = {
            // Trigger callback on an end-to-start swipe.
            if (it == SwipeToDismissBoxValue.EndToStart) {
                updatedOnSwipe.value.invoke()
            }
            // reset state
            false
        },
        positionalThreshold = { it * .4f }
    )

    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AmityTheme.token(AmityColorToken.SurfaceSquareButtonDefaultSecondaryDefault)),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Tapping the revealed button runs the same archive or unarchive action as
                // completing the swipe.
                AmityButton(
                    variant = AmityButtonVariant.SQUARE,
                    onClick = updatedOnSwipe.value,
                    color = AmityButtonColor.DEFAULT,
                    hierarchy = AmityButtonHierarchy.SECONDARY,
                    text = if (isArchived) amityChatString("chat.unarchive") else amityChatString("chat.archive"),
                    icon = if (isArchived) R.drawable.amity_ic_unarchive_r else R.drawable.amity_ic_archive_r
                )
            }
        },
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
    ) {
        // Swipable content
        AmityChatListItem(
            channel = channel,
            member = member,
            searchKeyword = searchKeyword,
            isArchived = isArchived,
            onClick = onClick
        )
    }
}
