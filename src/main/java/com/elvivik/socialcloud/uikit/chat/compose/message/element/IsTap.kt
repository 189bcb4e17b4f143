/*
 * Suspends while the tracked pointer stays pressed and returns true once it is released or missing
 * from an event, so callers can detect release only through timing.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message.element

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

internal suspend fun AwaitPointerEventScope.isTap(down: PointerInputChange): Boolean {
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.find { it.id == down.id } ?: return true
        if (!change.pressed) return true
    }
}
