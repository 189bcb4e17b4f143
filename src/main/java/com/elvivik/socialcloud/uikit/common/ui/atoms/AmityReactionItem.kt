/*
 * Pairs a reaction's name with an optional Int icon; as a data class, items compare by both
 * fields.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

data class AmityReactionItem(
    val name: String,
    val icon: Int? = null
)
