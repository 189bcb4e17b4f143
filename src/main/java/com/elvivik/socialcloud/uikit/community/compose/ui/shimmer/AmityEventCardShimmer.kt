/*
 * Draws one rounded, shimmering block that fills the width and stands in for an event card. The
 * caller's modifier comes first in the chain, so any size or padding it sets is applied before the
 * width, height and shimmer set here.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.shimmerBackground
import com.elvivik.socialcloud.uikit.community.compose.community.profile.component.EventCardStyle

/** An event card's place while the event loads, as tall as the card of [style]. */
@Composable
fun AmityEventCardShimmer(modifier: Modifier = Modifier, style: EventCardStyle) {
    // The style picks the height: Large gives 220dp and any other style gives 72dp.
    // shimmerBackground gets a 12dp rounded shape and the theme's baseShade4 colour.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(if (style == EventCardStyle.Large) 220.dp else 72.dp)
            .shimmerBackground(RoundedCornerShape(12.dp), AmityTheme.colors.baseShade4),
    )
}
