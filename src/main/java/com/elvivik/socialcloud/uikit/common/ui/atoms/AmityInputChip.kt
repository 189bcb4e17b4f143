/*
 * Describes an input chip by id and label; the chip is enabled unless disabled is set to true.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

data class AmityInputChip(
    val id: String,
    val label: String,
    val disabled: Boolean = false,
)
