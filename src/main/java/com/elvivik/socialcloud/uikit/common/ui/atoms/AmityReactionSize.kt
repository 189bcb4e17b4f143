/*
 * Five fixed reaction sizes, each named after the Dp value it carries for Compose layout.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Glyph/layout size scale. */
enum class AmityReactionSize(val dp: Dp) {
    SIZE16(16.dp),
    SIZE20(20.dp),
    SIZE24(24.dp),
    SIZE32(32.dp),
    SIZE40(40.dp)
}
