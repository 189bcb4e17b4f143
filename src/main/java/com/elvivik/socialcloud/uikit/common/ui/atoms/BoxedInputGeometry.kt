package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.ui.unit.Dp

/** Box geometry of a boxed input. */
private data class BoxedInputGeometry(
    val height: Dp,
    val paddingVertical: Dp,
    val paddingHorizontal: Dp,
    val radius: Dp,
)
