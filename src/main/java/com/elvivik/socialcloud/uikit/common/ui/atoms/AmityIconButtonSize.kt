/*
 * Defines seven icon button sizes, each pairing an outer dp value with its padding and glyph size.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

/**
 * In every entry, glyph equals dp minus twice the padding; for example, SIZE40 gives 40 - 2*8 =
 * 24.
 */
enum class AmityIconButtonSize(internal val dp: Int, internal val padding: Int, internal val glyph: Int) {
    SIZE16(dp = 16, padding = 2, glyph = 12),
    SIZE20(dp = 20, padding = 2, glyph = 16),
    SIZE24(dp = 24, padding = 4, glyph = 16),
    SIZE32(dp = 32, padding = 4, glyph = 24),
    SIZE40(dp = 40, padding = 8, glyph = 24),
    SIZE48(dp = 48, padding = 12, glyph = 24),
    SIZE64(dp = 64, padding = 16, glyph = 32),
}
