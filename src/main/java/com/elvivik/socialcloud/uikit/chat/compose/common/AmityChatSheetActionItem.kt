/*
 * Renders one tappable row for a chat action sheet: an optional leading icon followed by a
 * semibold label whose color comes from theme tokens. Two overloads share this shape. The first
 * takes a drawable resource id and tints it itself, while the second takes a composable slot and
 * leaves drawing and coloring the icon to the caller. In both, isDestructive only picks which
 * color tokens apply, and the caller's modifier comes before the width, click and padding
 * modifiers.
 */
package com.elvivik.socialcloud.uikit.chat.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityColorToken
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple

/**
 * Drawable-based variant: tint and label color are resolved here, so callers pass only a resource
 * id, and a null id gives a text-only row.
 */
@Composable
fun AmityChatSheetActionItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    text: String,
    isDestructive: Boolean = false,
    onClick: () -> Unit,
) {
    val iconTint =
        if (isDestructive) {
            AmityTheme.token(AmityColorToken.IconListLeadingDestructiveDefault)
        } else {
            AmityTheme.token(AmityColorToken.IconListLeadingDefaultDefault)
        }

    val textColor =
        if (isDestructive) {
            AmityTheme.token(AmityColorToken.TextListHeaderDestructiveDefault)
        } else {
            AmityTheme.token(AmityColorToken.TextListHeaderDefaultDefault)
        }

    // Because the click modifier comes before padding, the 4dp horizontal and 16dp vertical
    // padding also respond to taps, and fillMaxWidth stretches the target across the sheet.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickableWithoutRipple(onClick = onClick)
                .padding(horizontal = 4.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the Row has a single child, so spacedBy adds no 12dp gap and the text
        // starts at the padding edge.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )
        }

        Text(
            text = text,
            style =
                AmityTheme.typography.bodyLegacy.copy(
                    color = textColor,
                    fontWeight = FontWeight.SemiBold,
                ),
        )
    }
}

/**
 * Slot variant: the icon gets no tint here, and the row uses 16dp padding on every side and a 16dp
 * gap instead of the first variant's 4dp by 16dp padding and 12dp gap.
 */
@Composable
fun AmityChatSheetActionItem(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    text: String,
    isDestructive: Boolean = false,
    onClick: () -> Unit,
) {
    val textColor =
        if (isDestructive) {
            AmityTheme.token(AmityColorToken.TextListHeaderDestructiveDefault)
        } else {
            AmityTheme.token(AmityColorToken.TextListHeaderDefaultDefault)
        }

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickableWithoutRipple(onClick = onClick)
                .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The slot is always invoked, so an icon-less row needs an empty lambda, which emits no
        // child and therefore no gap.
        icon()
        Text(
            text = text,
            style =
                AmityTheme.typography.bodyLegacy.copy(
                    color = textColor,
                    fontWeight = FontWeight.SemiBold,
                ),
        )
    }
}
