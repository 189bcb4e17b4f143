/*
 * Draws a 32dp circular chevron button whose look and behaviour come from two flags. isPrevious
 * picks both the arrow direction and its localized accessibility label. enabled gates the click
 * and dims the icon, so one flag controls both the tap and its visual state.
 */
package com.elvivik.socialcloud.uikit.community.compose.discoverywidget.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.compose.R
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.clickableWithoutRipple
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialString

@Composable
internal fun AmityDiscoveryWidgetNavButton(
    modifier: Modifier = Modifier,
    isPrevious: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The box is clipped before the background is drawn, so the fill stays inside the circle; the
    // whole 32dp box takes taps, and none get through while enabled is false.
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(AmityTheme.colors.baseShade4)
            .clickableWithoutRipple(
                enabled = enabled,
                onClick = { onClick() },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The disabled state shows only through the lighter baseShade3 tint; the background stays
        // baseShade4 in both states.
        val tint = if (enabled) {
            AmityTheme.colors.base
        } else {
            AmityTheme.colors.baseShade3
        }
        Icon(
            painter = painterResource(
                if (isPrevious) {
                    R.drawable.amity_ic_chevron_left
                } else {
                    R.drawable.amity_ic_chevron_right
                }
            ),
            contentDescription = if (isPrevious) {
                amitySocialString("amity_social_button_previous")
            } else {
                amitySocialString("amity_social_button_next")
            },
            modifier = Modifier.size(24.dp),
            tint = tint,
        )
    }
}
