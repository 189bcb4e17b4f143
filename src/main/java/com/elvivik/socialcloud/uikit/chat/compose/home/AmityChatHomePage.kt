package com.elvivik.socialcloud.uikit.chat.compose.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.uikit.chat.compose.conversation.AmityChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.create.AmityChannelCreateConversationPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.group.AmityGroupChatPageActivity
import com.elvivik.socialcloud.uikit.chat.compose.home.element.AmityChatListItem
import com.elvivik.socialcloud.uikit.chat.compose.localization.amityChatString
import com.elvivik.socialcloud.uikit.chat.compose.search.AmitySearchChannelResults
import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityPopover
import com.elvivik.socialcloud.uikit.common.ui.elements.AmityPopoverRow
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * The member's channels, the latest activity first; a keyword shows the channel search instead.
 * The add button's popover starts a conversation.
 */
@Composable
fun AmityChatHomePage(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val viewModel = viewModel<AmityChatHomePageViewModel>()
    val channels = remember { viewModel.getChannels() }.collectAsLazyPagingItems()
    val searchResults by viewModel.searchResults.collectAsState()
    var keyword by remember { mutableStateOf("") }
    var showPopover by remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxSize().background(AmityTheme.colors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = amityChatString("chat.home.title"), style = AmityTheme.typography.titleBold, color = AmityTheme.colors.base)
            Spacer(Modifier.weight(1f))
            Box {
                IconButton(onClick = { showPopover = true }) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = amityChatString("chat.create.conversation.title"), tint = AmityTheme.colors.base)
                }
                if (showPopover) {
                    Popup(alignment = Alignment.TopEnd, onDismissRequest = { showPopover = false }) {
                        AmityPopover(showCloseButton = true, onClose = { showPopover = false }) {
                            AmityPopoverRow(
                                iconRes = R.drawable.amity_ic_chat_add_conversation,
                                label = stringResource(R.string.chat_messagelist_compose_popover_option_create_chat),
                                onSelect = {
                                    showPopover = false
                                    context.startActivity(AmityChannelCreateConversationPageActivity.newIntent(context))
                                },
                            )
                        }
                    }
                }
            }
        }
        OutlinedTextField(
            value = keyword,
            onValueChange = {
                keyword = it
                viewModel.search(it)
            },
            placeholder = { Text(amityChatString("chat.search.placeholder")) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        if (keyword.isNotEmpty()) {
            AmitySearchChannelResults(
                results = searchResults,
                searchKeyword = keyword,
                onChannelClick = { openChannel(context, it) },
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(count = channels.itemCount) { index ->
                    val channel = channels[index] ?: return@items
                    AmityChatListItem(channel = channel, onClick = { openChannel(context, channel) })
                }
            }
        }
    }
}

/** A conversation opens its chat page, any other channel the group chat page. */
private fun openChannel(context: Context, channel: AmityChannel) {
    val intent = if (channel.channelType == AmityChannel.Type.CONVERSATION) {
        AmityChatPageActivity.newIntent(context, channel.getChannelId())
    } else {
        AmityGroupChatPageActivity.newIntent(context, channel.getChannelId())
    }
    context.startActivity(intent)
}
