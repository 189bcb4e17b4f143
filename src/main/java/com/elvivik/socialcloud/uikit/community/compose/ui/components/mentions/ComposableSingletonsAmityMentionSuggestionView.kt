/*
 * Lazy-list item content that draws one user mention shimmer placeholder for each index.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val userMentionShimmerItemsContent: @Composable LazyItemScope.(Int) -> Unit = @Composable {
    UserMentionShimmerItem()
}
