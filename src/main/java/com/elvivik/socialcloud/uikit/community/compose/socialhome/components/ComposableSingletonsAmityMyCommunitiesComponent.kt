package com.elvivik.socialcloud.uikit.community.compose.socialhome.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.elvivik.socialcloud.uikit.community.compose.ui.shimmer.AmityCommunityListShimmer

/**
 * Holds one shared loading item, since it captures no state.
 */
internal object `ComposableSingletons$AmityMyCommunitiesComponentKt` {
    /**
     * A list item showing the community list shimmer.
     */
    internal val `lambda$_385637505`: @Composable LazyItemScope.() -> Unit = {
        AmityCommunityListShimmer()
    }
}
