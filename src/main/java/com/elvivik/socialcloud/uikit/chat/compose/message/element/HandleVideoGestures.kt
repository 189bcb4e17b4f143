/*
 * Installs the video bubble's pointer handling and runs awaitVideoLongPress once for each gesture
 * while the pointer input scope is active.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message.element

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo

internal suspend fun PointerInputScope.handleVideoGestures(
    video: AmityVideo?,
    isUploading: Boolean,
    state: AmityMessage.State,
    showPreviewDialog: MutableState<Boolean>
) {
    // awaitEachGesture waits for all pointers to lift before the next round starts, so each round
    // begins with a fresh touch.
    awaitEachGesture {
        awaitVideoLongPress(video, isUploading, state, showPreviewDialog)
    }
}
