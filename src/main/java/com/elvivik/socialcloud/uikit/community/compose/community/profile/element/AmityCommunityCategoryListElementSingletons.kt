/*
 * Holds one item-scoped composable that puts fixed horizontal spacing between entries of a lazy
 * category row.
 */
package com.elvivik.socialcloud.uikit.community.compose.community.profile.element

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Static composable content shared by the community category list. */
object AmityCommunityCategoryListElementSingletons {
    /**
     * As a LazyItemScope lambda it can be emitted as a lazy-list item. It draws nothing and just
     * leaves an 8 dp gap.
     */
    internal val categorySpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.width(8.dp))
    }
}
