/*
 * Runs one video-bubble gesture through trackVideoTouch, which may open the preview. If the press
 * lasts longer than the long-press timeout, withTimeout cancels the tracking and the catch ignores
 * it, so only short taps can show the preview.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message.element

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo

import kotlinx.coroutines.TimeoutCancellationException

internal suspend fun AwaitPointerEventScope.awaitVideoLongPress(
    video: AmityVideo?,
    isUploading: Boolean,
    state: AmityMessage.State,
    showPreviewDialog: MutableState<Boolean>
) {
    // requireUnconsumed = false lets the gesture start even when another handler has already
    // consumed the down event.
    val down = awaitFirstDown(requireUnconsumed = false)
    
    try {
        withTimeout(viewConfiguration.longPressTimeoutMillis) {
            trackVideoTouch(down, video, isUploading, state, showPreviewDialog)
        }
    } catch (e: TimeoutCancellationException) {
        // Long press detected, do nothing
    }
}
