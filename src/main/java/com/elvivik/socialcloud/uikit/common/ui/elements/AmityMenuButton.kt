/*
 * Draws a circular icon button in a box clipped to a circle, with the icon always tinted white.
 */
package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple

/** A round icon button over media: [icon] in white at [iconSize] on [backgroundColor]. */
@Composable
fun AmityMenuButton(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    // The clip comes first, so both the background and the click area are round. The size comes
    // only from the caller's modifier; without one, the box wraps the icon.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(backgroundColor)
            .clickableWithoutRipple(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // White is a fixed colour, so the icon looks the same in light and dark mode. It is
        // decorative and has no content description.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = amityColorWhite,
        )
    }
}
