/*
 * Supplies two icon composables for a community profile title. Each one resolves its drawable id
 * through getConfig().getIcon() on the AmityComposeElementScope receiver during composition. The
 * private icon is 24 dp and tinted with the theme's base colour; the verified icon is 20 dp and
 * untinted.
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
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.getIcon

/** Static composable content shared by the community profile title view. */
object AmityCommunityProfileTitleViewSingletons {
    /**
     * AmityTheme.colors.base is read inside the lambda, so the tint follows whichever theme is in
     * effect where the icon is composed rather than a fixed colour.
     */
    internal val privateCommunityIcon: @Composable (AmityComposeElementScope.() -> Unit) =
        {
            val painter = painterResource(
                id = getConfig().getIcon()
            )
            Image(
                painter = painter,
                contentDescription = "Private community icon",
                modifier = Modifier.width(24.dp).height(24.dp),
                colorFilter = ColorFilter.tint(color = AmityTheme.colors.base)
            )
        }

    /**
     * The drawable is painted in its own colours. Its id comes from the same config lookup as the
     * private icon, so each element's config decides which image appears.
     */
    internal val verifiedCommunityIcon: @Composable (AmityComposeElementScope.() -> Unit) =
        {
            val painter = painterResource(
                id = getConfig().getIcon()
            )
            Image(
                painter = painter,
                contentDescription = "Verified community icon",
                modifier = Modifier.size(20.dp)
            )
        }
}
