package com.elvivik.socialcloud.uikit.common.ui.elements

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Row height of a popover row, set by its vertical padding. */
enum class AmityPopoverRowSize(val verticalPadding: Dp) {
    LARGE(12.dp),
    SMALL(8.dp),
}
