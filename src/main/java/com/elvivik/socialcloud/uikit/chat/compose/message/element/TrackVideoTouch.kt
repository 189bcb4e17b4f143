/*
 * Follows one pointer after its down event and opens the video preview on a release without
 * movement. A missing pointer or movement beyond touch slop ends tracking with no effect.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message.element

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo

internal suspend fun AwaitPointerEventScope.trackVideoTouch(
    down: PointerInputChange,
    video: AmityVideo?,
    isUploading: Boolean,
    state: AmityMessage.State,
    showPreviewDialog: MutableState<Boolean>
) {
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.find { it.id == down.id } ?: return
        
        // With a touch slop of 8 px, a 10 px drag from the down position returns here, so a drag
        // never opens the preview.
        if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) return
        
        // Acts only on the pressed-to-released transition and marks it consumed for handlers that
        // check consumption.
        if (!change.pressed && change.previousPressed) {
            change.consume()
            // The preview needs a non-null video, no upload in progress and a synced message.
            // Otherwise the release is swallowed.
            if (video != null && !isUploading && state == AmityMessage.State.SYNCED) {
                showPreviewDialog.value = true
            }
            return
        }
    }
}
