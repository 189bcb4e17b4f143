/*
 * Holds two composable bodies, run inside an AmityComposeElementScope, for the create-community
 * card. The first draws an 80 dp rounded tile with a 24 dp icon in its centre. The second draws
 * the button's text. The icon's contentDescription and the label both read the same localized key,
 * so screen readers announce the same text that is shown. Each body gets its icon resource from
 * getConfig() and its test tag from getAccessibilityId() on the scope.
 */
package com.elvivik.socialcloud.uikit.community.compose.socialhome.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elvivik.socialcloud.uikit.common.ui.scope.AmityComposeElementScope
import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.common.utils.getIcon
import com.elvivik.socialcloud.uikit.community.compose.localization.amitySocialConfigString

// Element contents of the create-community card: the icon tile and the button label
object `ComposableSingletons$AmityCreateCommunityCardKt` {

    /**
     * The test tag sits on the Box, so tests find the whole 80 dp tile; the inner Icon has no tag
     * of its own.
     */
    internal val `lambda$_100345548`: @Composable AmityComposeElementScope.() -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(80.dp)
                .background(
                    color = AmityTheme.colors.baseShade4,
                    shape = RoundedCornerShape(4.dp),
                )
                .testTag(getAccessibilityId()),
        ) {
            // The 24 dp icon is centred in the 80 dp tile by the Box's contentAlignment, leaving
            // 28 dp of space on each side.
            Icon(
                painter = painterResource(getConfig().getIcon()),
                contentDescription = amitySocialConfigString("amity_social_button_setup_create_button"),
                tint = AmityTheme.colors.base,
                modifier = Modifier.size(24.dp),
            )
        }
    }

    /**
     * copy() keeps every other bodyLegacy setting, such as size and line height, and only changes
     * the weight to SemiBold.
     */
    internal val `lambda$2025159595`: @Composable AmityComposeElementScope.() -> Unit = {
        Text(
            text = amitySocialConfigString("amity_social_button_setup_create_button"),
            style = AmityTheme.typography.bodyLegacy.copy(
                fontWeight = FontWeight.SemiBold,
            ),
            modifier = Modifier.testTag(getAccessibilityId()),
        )
    }
}
