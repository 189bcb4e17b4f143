/*
 * Draws a tappable list row with leading content chosen by the leading type, then a one-line title
 * that takes the remaining width. Press state is read from an interaction source shared with
 * clickable, with no ripple, and switches the surface and title tokens. The destructive variant
 * overrides the title and icon tokens. The private avatar helper stacks a loaded picture over
 * initials inside a circle.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme

/**
 * A list row: the leading content of [leadingType] (an icon, or an avatar showing its picture, else
 * its initials), then [title]. The whole row is the action ([onActionClick]); a DESTRUCTIVE row
 * takes the destructive text and icon tokens.
 */
@Composable
fun AmityListItem(
    title: String,
    modifier: Modifier = Modifier,
    variant: AmityListItemVariant = AmityListItemVariant.DEFAULT,
    leadingType: AmityListLeadingType = AmityListLeadingType.NONE,
    leadingContent: AmityListLeadingContent? = null,
    onActionClick: () -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // For the title, destructive wins over pressed, so a destructive row's text keeps its colour
    // on press while its surface still changes.
    val destructive = variant == AmityListItemVariant.DESTRUCTIVE
    val textToken = when {
        destructive -> AmityColorToken.TextListHeaderDestructiveDefault
        pressed -> AmityColorToken.TextListHeaderDefaultHover
        else -> AmityColorToken.TextListHeaderDefaultDefault
    }
    // Clickable comes after the background and before the padding, so the padded area is part of
    // the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AmityTheme.token(
                    if (pressed) AmityColorToken.SurfaceListDefaultHover else AmityColorToken.SurfaceListDefaultDefault
                )
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onActionClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (leadingType) {
            // Both icon types draw the same 24dp tinted icon. Nothing is drawn when the content or
            // its icon is null.
            AmityListLeadingType.ICON, AmityListLeadingType.FEATURED_ICON -> leadingContent?.icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AmityTheme.token(
                        if (destructive) AmityColorToken.IconListLeadingDestructiveDefault
                        else AmityColorToken.IconListLeadingDefaultDefault
                    ),
                )
            }
            // An avatar row with null content draws no leading item, and the title then starts at
            // the row's padding.
            AmityListLeadingType.AVATAR -> leadingContent?.let { AmityListAvatar(it) }
            // MEDIA draws whatever composable the content supplies, if any.
            AmityListLeadingType.MEDIA -> leadingContent?.media?.invoke()
            AmityListLeadingType.NONE -> Unit
        }
        // The weight gives the title the rest of the row, so a long title is cut to one line with
        // an ellipsis instead of overflowing.
        Text(
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AmityTheme.typography.bodyBold.copy(color = AmityTheme.token(textToken)),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun AmityListAvatar(content: AmityListLeadingContent) {
    // Rounded is the only style, so every avatar is a circle.
    val shape = when (content.avatarStyle) {
        AmityAvatarStyle.Rounded -> CircleShape
    }
    // The circle clip is applied before the background, so the RoundedCornerShape(50) given to
    // background draws the same circle.
    Box(
        modifier = Modifier
            .size(content.avatarSize.dp)
            .clip(shape)
            .background(AmityTheme.token(AmityColorToken.SurfaceAvatarProfileDefault), RoundedCornerShape(50)),
        contentAlignment = Alignment.Center,
    ) {
        // The initials are drawn first, so they show while the picture loads or when there is no
        // URL, and the image covers them once drawn.
        Text(
            text = content.avatarInitials.orEmpty(),
            style = AmityTheme.typography.bodyBold.copy(
                color = AmityTheme.token(AmityColorToken.TextAvatarAtomicGeneral),
            ),
        )
        // The picture is cropped to fill the whole avatar circle.
        if (content.avatarUrl != null) {
            AsyncImage(
                model = content.avatarUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(content.avatarSize.dp),
            )
        }
    }
}
