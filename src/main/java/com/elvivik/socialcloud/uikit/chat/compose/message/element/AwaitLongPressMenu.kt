/*
 * Opens the reaction picker and the message menu when a pointer is held past the long-press
 * timeout on a synced message. A release before the timeout changes nothing.
 */
package com.elvivik.socialcloud.uikit.chat.compose.message.element

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage

internal suspend fun AwaitPointerEventScope.awaitLongPressMenu(
    message: AmityMessage,
    showReactionPicker: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>
) {
    val down = awaitFirstDown()
    down.consume()
    
    // isTap returns only after the pointer lifts or drops out of the event, so a null result means
    // the timeout passed with the finger still down.
    val longPressResult = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
        isTap(down)
    }
    
    if (longPressResult == null && message.state == AmityMessage.State.SYNCED) {
        showReactionPicker.value = true
        menuExpanded.value = true
    }
}
