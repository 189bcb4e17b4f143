package com.elvivik.socialcloud.uikit.community.compose.socialhome.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.elvivik.socialcloud.uikit.common.ui.elements.AmityNewsFeedDivider
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityPostShimmer

/**
 * Capture-free list-item lambdas, with one shared instance each.
 */
internal object `ComposableSingletons$AmityNewsFeedComponentKt` {
    /**
     * A divider-only item. The placeholder below already adds its own divider after each shimmer.
     */
    internal val `lambda$1093462531`: @Composable LazyItemScope.() -> Unit = {
        AmityNewsFeedDivider()
    }

    // Loading placeholder per list item, followed by a divider
    internal val `lambda$_1615856464`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        AmityPostShimmer()
        AmityNewsFeedDivider()
    }
}
