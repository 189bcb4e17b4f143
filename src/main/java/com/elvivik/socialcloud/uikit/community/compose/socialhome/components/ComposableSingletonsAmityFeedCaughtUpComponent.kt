package com.elvivik.socialcloud.uikit.community.compose.socialhome.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.elvivik.socialcloud.uikit.common.ui.theme.AmityTheme
import com.elvivik.socialcloud.uikit.community.compose.localization.DefaultAmitySocialStringProvider

/**
 * These lambdas capture nothing, so one instance is shared everywhere. The label comes from the
 * default string provider when composed, not from a caller-supplied provider.
 */
internal object `ComposableSingletons$AmityFeedCaughtUpComponentKt` {
    // Label of the "caught up" text button
    internal val `lambda$_1458640454`: @Composable RowScope.() -> Unit = {
        Text(
            text = DefaultAmitySocialStringProvider.getInstance()
                .getString("amity_social_feed_caught_up_cta"),
            style = AmityTheme.typography.bodyBold.copy(
                color = AmityTheme.colors.primary
            )
        )
    }
}
