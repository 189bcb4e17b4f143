/*
 * Turns each touch gesture on a popover row into at most one action. The slot index is recomputed
 * from the pointer's x position, the row width in rowWidthPxState and the slot count on press and
 * on every drag move, then read once on release. The index lives in shared Compose state so the
 * row can draw the highlight. Both states are cleared after release so the next gesture starts
 * fresh.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Press highlights the slot under the pointer, dragging moves [highlightedIndexState] with haptic
// feedback, and release selects the highlighted reaction via [onSelect] or opens more via [onMorePress].
internal class ReactionPopoverRowPointerHandler(
    private val slots: List<PopoverSlot>,
    private val onSelect: ((AmityReactionItem) -> Unit)?,
    private val onMorePress: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val rowWidthPxState: MutableState<Int>,
    private val highlightedIndexState: MutableState<Int?>,
    private val hapticFeedback: HapticFeedback,
    private val lastHapticIndexState: MutableState<Int?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown()
            highlightedIndexState.value = popoverSlotIndexForX(
                down.position.x,
                rowWidthPxState.value,
                slots.size
            )

            // Each move is consumed so that enclosing gesture handlers do not also act on this
            // drag.
            drag(down.id) { change ->
                change.consume()
                // Same X→index rule as on press so pointer-up matches the highlighted slot.
                val index = popoverSlotIndexForX(
                    change.position.x,
                    rowWidthPxState.value,
                    slots.size
                )
                // State is written only when the slot changes, so haptics fire once per newly
                // entered slot instead of on every move event.
                if (index != highlightedIndexState.value) {
                    highlightedIndexState.value = index
                    // A null index does not reset lastHapticIndexState. For example, moving from
                    // slot 2 off the row and back to slot 2 produces no second vibration.
                    if (index != null && lastHapticIndexState.value != index) {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        lastHapticIndexState.value = index
                    }
                }
            }

            // The target is captured before the highlight is cleared, so the release uses the slot
            // that was last shown.
            val target = highlightedIndexState.value
            highlightedIndexState.value = null
            lastHapticIndexState.value = null
            // A null target means the finger lifted outside every slot, so nothing is selected and
            // the popover stays open.
            target?.let { index ->
                when (val slot = slots[index]) {
                    is PopoverSlot.Reaction -> onSelect?.invoke(slot.item.reaction)
                    is PopoverSlot.More -> onMorePress?.invoke()
                }
                // The popover is dismissed after either a reaction is selected or more is opened.
                onDismiss?.invoke()
            }
        }
    }
}
