/*
 * Holds composable bodies that run inside an AmityComposeElementScope and draw a 16 dp community
 * badge. Each body loads its icon resource through the scope's getConfig().getIcon() and tags the
 * node with the scope's getAccessibilityId(), so the artwork and the test tag come from the scope,
 * not from this object. The private badge uses Icon, which recolours the artwork to the theme
 * colour. The verified badge uses Image, which keeps the artwork's own colours.
 */
package com.elvivik.socialcloud.uikit.community.compose.socialhome.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeElementScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.getIcon

// Element contents shared by the community views: private and verified badges
object `ComposableSingletons$AmityCommunityViewKt` {

    /**
     * Private badge: Icon tints the whole painter with baseShade1, so a multicolour asset shows as
     * a single flat colour.
     */
    internal val `lambda$1191022978`: @Composable AmityComposeElementScope.() -> Unit = {
        Icon(
            painter = painterResource(getConfig().getIcon()),
            contentDescription = "Private Community",
            tint = AmityTheme.colors.baseShade1,
            modifier = Modifier
                .size(16.dp)
                .testTag(getAccessibilityId()),
        )
    }

    /**
     * Verified badge: Image has no tint, so the artwork's own colours are kept.
     */
    internal val `lambda$577237625`: @Composable AmityComposeElementScope.() -> Unit = {
        Image(
            painter = painterResource(getConfig().getIcon()),
            contentDescription = "Verified Community",
            modifier = Modifier
                .size(16.dp)
                .testTag(getAccessibilityId()),
        )
    }

    /**
     * Same content as the first private badge, drawn with the same theme colour and size.
     */
    internal val `lambda$_1557666342`: @Composable AmityComposeElementScope.() -> Unit = {
        Icon(
            painter = painterResource(getConfig().getIcon()),
            contentDescription = "Private Community",
            tint = AmityTheme.colors.baseShade1,
            modifier = Modifier
                .size(16.dp)
                .testTag(getAccessibilityId()),
        )
    }

    /**
     * Same content as the first verified badge.
     */
    internal val `lambda$1834466897`: @Composable AmityComposeElementScope.() -> Unit = {
        Image(
            painter = painterResource(getConfig().getIcon()),
            contentDescription = "Verified Community",
            modifier = Modifier
                .size(16.dp)
                .testTag(getAccessibilityId()),
        )
    }
}
