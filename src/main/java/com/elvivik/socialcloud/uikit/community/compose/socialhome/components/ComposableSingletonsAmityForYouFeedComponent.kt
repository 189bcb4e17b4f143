package com.elvivik.socialcloud.uikit.community.compose.socialhome.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.elvivik.socialcloud.uikit.common.ui.elements.AmityNewsFeedDivider
import com.elvivik.socialcloud.uikit.community.compose.post.detail.components.AmityPostShimmer

/**
 * The lambdas capture no state, so a single instance of each serves every list.
 */
internal object `ComposableSingletons$AmityForYouFeedComponentKt` {
    /**
     * An item that draws only the news-feed divider.
     */
    internal val `lambda$_1742947243`: @Composable LazyItemScope.() -> Unit = {
        AmityNewsFeedDivider()
    }

    // Loading placeholder per list item
    internal val `lambda$_65070014`: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        AmityPostShimmer()
    }

    /**
     * A single shimmer item, unlike the indexed variant, which ignores its Int.
     */
    internal val `lambda$508825629`: @Composable LazyItemScope.() -> Unit = {
        AmityPostShimmer()
    }
}
