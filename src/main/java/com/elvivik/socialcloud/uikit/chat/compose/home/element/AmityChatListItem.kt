/*
 * Draws one row of a channel list from the channel's own getters: a round avatar, the name and a
 * preview in the middle, and the time and unread badge at the end, with the whole row clickable. A
 * search keyword only recolours the name.
 */
package com.elvivik.socialcloud.uikit.chat.compose.home.element

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.uikit.chat.compose.localization.amityChatString
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.chat.compose.common.toChatAvatarInitial
import org.joda.time.format.DateTimeFormat

/**
 * One channel of the chat list: avatar (or the name's initial), name, the last message and its
 * time, and the unread count. An archived channel is marked as such.
 */
@Composable
fun AmityChatListItem(
    channel: AmityChannel,
    member: AmityChannelMember? = null,
    searchKeyword: String = "",
    isArchived: Boolean = false,
    onClick: () -> Unit,
) {
    // A channel with no display name gets an empty name, so the avatar's initial is empty and the
    // title line is blank.
    val name = channel.getDisplayName().orEmpty()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AmityTheme.colors.background)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The initial is drawn first, and the image, when there is one, is stacked on top and
        // covers it once loaded; without an avatar URL only the initial shows.
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(AmityTheme.colors.baseShade3),
            contentAlignment = Alignment.Center,
        ) {
            // toChatAvatarInitial trims first, so "  anna" shows "A".
            Text(text = toChatAvatarInitial(name), style = AmityTheme.typography.bodyBold, color = AmityTheme.colors.baseInverse)
            channel.getAvatar()?.getUrl()?.let { url ->
                AsyncImage(model = url, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(40.dp))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = name,
                style = AmityTheme.typography.bodyBold,
                color = if (searchKeyword.isNotEmpty() && name.contains(searchKeyword, ignoreCase = true)) {
                    AmityTheme.colors.primary
                } else {
                    AmityTheme.colors.base
                },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val preview = channel.getMessagePreview()
            // An archived channel shows the archive label instead of its preview; otherwise the
            // preview's "text" field is used, and a missing preview or field gives empty text.
            val text = if (isArchived) amityChatString("chat.archive") else preview?.data?.get("text")?.asString.orEmpty()
            // Empty text leaves out the second line, so the row then shows only the name.
            if (text.isNotEmpty()) {
                Text(text = text, style = AmityTheme.typography.caption, color = AmityTheme.colors.baseShade2, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            channel.getLastActivity().let {
                Text(text = TIME_FORMAT.print(it), style = AmityTheme.typography.captionSmall, color = AmityTheme.colors.baseShade2)
            }
            // The badge appears only for a count above zero; a count of 3 shows "3" on an
            // alert-coloured pill.
            if (channel.getUnreadCount() > 0) {
                Text(
                    text = channel.getUnreadCount().toString(),
                    style = AmityTheme.typography.captionSmall,
                    color = AmityTheme.colors.baseInverse,
                    modifier = Modifier.clip(CircleShape).background(AmityTheme.colors.alert).padding(horizontal = 6.dp),
                )
            }
        }
    }
}

/**
 * Day without a leading zero, then the short month name, then 24-hour time; the pattern is built
 * once and reused, which Joda formatters allow because they are immutable.
 */
private val TIME_FORMAT = DateTimeFormat.forPattern("d MMM, HH:mm")
