/*
 * Lays out one tappable action row for a bottom sheet: a 24dp icon tinted with the theme's base
 * colour, then a semi-bold title, spaced 12dp apart.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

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
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple

/** One row of an action sheet: the icon [iconName] and [title]; a tap runs [onClick]. */
@Composable
fun AmityBottomSheetActionItem(
    @DrawableRes iconName: Int,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The click modifier comes before the vertical padding, so the whole padded row, including its
    // 16dp above and below, is the touch target. A tap shows no ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableWithoutRipple(onClick = onClick)
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint replaces the drawable's own colours, so every icon shows in the theme's base
        // colour.
        Icon(
            painter = painterResource(iconName),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AmityTheme.colors.base,
        )
        // This overrides only the weight of bodyLegacy. The colour still comes from the style,
        // which is the theme's base colour.
        Text(
            text = title,
            style = AmityTheme.typography.bodyLegacy.copy(fontWeight = FontWeight.SemiBold),
        )
    }
}
