/*
 * Provides two stateless image composables for a community cover view. Both run in an
 * AmityComposeElementScope, but only the verified icon reads from it: its drawable id comes from
 * the scope's config, while the private badge always uses a bundled lock drawable.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeElementScope
import com.elvivik.socialcloud.uikit.common.ui.theme.amityColorWhite
import com.elvivik.socialcloud.uikit.common.utils.getIcon
import com.elvivik.socialcloud.uikit.community.compose.R

/** Static composable content shared by the community cover view. */
object AmityCommunityCoverViewSingletons {
    /**
     * The drawable is resolved during composition from whatever icon the element's config returns,
     * so changing the config swaps the image. No tint is applied, so the drawable keeps its own
     * colours inside a 20 dp square.
     */
    internal val verifiedCommunityIcon: @Composable (AmityComposeElementScope.() -> Unit) = {
        Image(
            painter = painterResource(id = getConfig().getIcon()),
            contentDescription = "Verified community icon",
            modifier = Modifier.size(20.dp)
        )
    }
    /**
     * The badge is tinted white whatever the theme. Its 20 by 16 dp box is wider than it is tall,
     * so the drawable is fitted into a non-square area.
     */
    internal val privateCommunityBadge: @Composable (AmityComposeElementScope.() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.amity_ic_lock_badge),
            contentDescription = "Private community icon",
            modifier = Modifier.width(20.dp).height(16.dp),
            colorFilter = ColorFilter.tint(color = amityColorWhite)
        )
    }
}
