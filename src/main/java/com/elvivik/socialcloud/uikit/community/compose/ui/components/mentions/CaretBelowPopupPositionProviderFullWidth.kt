/*
 * Places a popup at the window's left edge, just below an anchor rectangle given in window
 * coordinates plus a vertical gap. If the popup would run past the window's bottom, it moves above
 * the anchor instead. The anchorBounds argument passed in by Compose is never read; only the
 * rectangle given to the constructor is used.
 */
package com.elvivik.socialcloud.uikit.community.compose.ui.components.mentions

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

private class CaretBelowPopupPositionProviderFullWidth(
    private val anchorBoundsInWindow: IntRect,
    private val verticalGapPx: Int
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The start is fixed at 0 whatever the layoutDirection, so the popup begins at the
        // window's left edge.
        val x = 0 // force full width start
        val yBelow = anchorBoundsInWindow.bottom + verticalGapPx
        // This is the largest y that keeps the popup's bottom inside the window. It is floored at
        // 0 so coerceIn still gets a valid range when the popup is taller than the window.
        val maxYBelow = (windowSize.height - popupContentSize.height).coerceAtLeast(0)

        // Example: anchor bottom 500, gap 8, popup 200, window 800 gives 708 <= 800, so y = 508. A
        // popup of 400 gives 908 > 800, so the popup goes above.
        val y = if (yBelow + popupContentSize.height <= windowSize.height) {
            // The fit check already keeps yBelow at or under maxYBelow, so only a negative yBelow
            // is changed here, raised to 0.
            yBelow.coerceIn(0, maxYBelow)
        } else {
            // Not enough space below → place above the caret
            (anchorBoundsInWindow.top - verticalGapPx - popupContentSize.height).coerceIn(0, maxYBelow)
        }
        return IntOffset(x, y)
    }
}
