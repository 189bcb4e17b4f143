/*
 * Lazy-list item content that draws a product mention shimmer placeholder, in two forms: one that
 * takes an index, for items(count), and one with no index, for a single item.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val productMentionShimmerItemsContent: @Composable LazyItemScope.(Int) -> Unit =
    @Composable {
        ProductMentionShimmerItem()
    }

internal val productMentionShimmerItemContent: @Composable LazyItemScope.() -> Unit =
    @Composable {
        ProductMentionShimmerItem()
    }
