/*
 * Collects integers and flips a shared sticky-header flag when they cross 3.
 */
package com.elvivik.socialcloud.uikit.community.compose.event.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class HeaderStickyCollector(
    private val isHeaderStickyDelegate: MutableState<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Writes only when the flag would change: 4 sets it true, 3 sets it false, and repeated
        // values on the same side leave the state untouched.
        when {
            value > 3 && !isHeaderStickyDelegate.value -> isHeaderStickyDelegate.value = true
            value <= 3 && isHeaderStickyDelegate.value -> isHeaderStickyDelegate.value = false
        }
    }
}
