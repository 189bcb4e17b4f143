package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.runtime.Stable

/**
 * Plain-text sheet header content.
 */
@Stable
data class AmitySheetHeaderContent(
    val title: String,
    val description: String? = null,
)
