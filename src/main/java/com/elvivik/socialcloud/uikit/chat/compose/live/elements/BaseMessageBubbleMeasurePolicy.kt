/*
 * Stacks its children in one column at x = 0, each measured with the parent's full constraints.
 * The reported width is that of the widest child, and the height is the summed child heights less
 * 8dp.
 */
package com.elvivik.socialcloud.uikit.chat.compose.live.elements

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

private object BaseMessageBubbleMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val baseMessageHeight: Int = placeables.sumOf { it.height }
        // Summed child height, reduced by 8dp and never below zero
        val messageBubbleHeight = max(baseMessageHeight - 8.dp.roundToPx(), 0)

        // With no children, both the width and the height come out as 0.
        val width = placeables.maxOfOrNull { it.width } ?: 0

        return layout(width, messageBubbleHeight) {
            var y = 0
            placeables.forEach {
                it.placeRelative(
                    x = 0, y = y
                )
                // Placement advances by each child's full height, so the last 8dp of the stack
                // overhangs the reported height. For example, children of 40px and 30px, with 8dp
                // = 16px, report a height of 54px.
                y += it.height
            }
        }
    }
}
