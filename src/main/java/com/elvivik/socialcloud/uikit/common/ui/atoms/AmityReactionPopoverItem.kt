package com.elvivik.socialcloud.uikit.common.ui.atoms

/**
 * Data model for a single reaction in the popover.
 *
 * [active] defaults to `false`.
 */
data class AmityReactionPopoverItem(
    val reaction: AmityReactionItem,
    val active: Boolean = false,
    // Defaults to the reaction's name.
    val displayName: String = reaction.name
)
