package com.elvivik.socialcloud.uikit.common.ui.atoms

import com.elvivik.socialcloud.uikit.common.reaction.picker.getReactionIndexByX

/** A slot of the reaction popover's row: a reaction, or the button that opens more. */
internal sealed class PopoverSlot {
    data class Reaction(val item: AmityReactionPopoverItem) : PopoverSlot()
    data object More : PopoverSlot()
}

/** The slot under [x] in a row [rowWidthPx] wide split into [slotCount] equal slots; null off the row. */
internal fun popoverSlotIndexForX(x: Float, rowWidthPx: Int, slotCount: Int): Int? =
    getReactionIndexByX(x, rowWidthPx, slotCount)
