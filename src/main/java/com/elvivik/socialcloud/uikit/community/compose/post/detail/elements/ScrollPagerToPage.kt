/*
 * Suspending wrapper for an immediate, unanimated page jump, so it needs a coroutine.
 */
package com.elvivik.socialcloud.uikit.community.compose.post.detail.elements

import androidx.compose.foundation.pager.PagerState

/** Scrolls [pagerState] to [index]. */
internal suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
