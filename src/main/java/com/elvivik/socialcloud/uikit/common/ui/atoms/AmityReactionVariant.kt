package com.elvivik.socialcloud.uikit.common.ui.atoms

/**
 * Display variants of the reaction surface.
 */
enum class AmityReactionVariant {
    /**
     * Declaration order fixes the ordinals; reordering changes any ordinal-based value.
     */
    GLYPH,
    GROUP,
    COUNT,
    POPOVER
}
