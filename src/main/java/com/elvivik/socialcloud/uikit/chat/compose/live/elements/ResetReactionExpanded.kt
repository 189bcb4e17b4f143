/*
 * Suspends for 100 ms, then writes false into the shared reaction-expanded state, so it must run
 * inside a coroutine.
 */
package com.elvivik.socialcloud.uikit.chat.compose.live.elements

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun resetReactionExpanded (reactionExpanded: MutableState<Boolean>) {
    delay(100)
    reactionExpanded.value = false
}
