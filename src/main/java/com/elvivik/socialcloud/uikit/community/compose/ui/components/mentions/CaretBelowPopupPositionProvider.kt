package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * A PopupPositionProvider that attempts to anchor below the caret given by anchorBoundsInWindow + verticalGapPx,
 * but will flip to ABOVE the caret if there isn't enough space below.
 */
private class CaretBelowPopupPositionProvider(
    private val anchorBoundsInWindow: IntRect,
    private val verticalGapPx: Int
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect, // unused; we rely on anchorBoundsInWindow
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Default: place the card just below the bottom of the anchor (full caret line)
        val x = anchorBoundsInWindow.left
        val yBelow = anchorBoundsInWindow.bottom + verticalGapPx

        // Keep popup fully inside the window horizontally
        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        // maxX is floored at 0 because coerceIn throws when its minimum exceeds its maximum. A
        // 1200px-wide popup in a 1080px window lands at x = 0.
        val x0 = x.coerceIn(0, maxX)

        // Check vertical overflow if we draw below
        val maxYBelow = (windowSize.height - popupContentSize.height).coerceAtLeast(0)
        // The fit test uses the unclamped yBelow. Example: bottom 1500, gap 8, popup 600, window
        // 2000 gives 2108 > 2000, so the popup flips to 852.
        val y = if (yBelow + popupContentSize.height <= windowSize.height) {
            // It fits below → keep the caret-below position
            yBelow.coerceIn(0, maxYBelow)
        } else {
            // Not enough space below → place ABOVE the caret, clamped inside the window
            val yAbove = anchorBoundsInWindow.top - verticalGapPx - popupContentSize.height
            yAbove.coerceIn(0, maxYBelow)
        }

        return IntOffset(x0, y)
    }
}
