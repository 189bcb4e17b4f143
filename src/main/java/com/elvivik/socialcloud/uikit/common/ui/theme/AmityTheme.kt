/*
 * Defines the UI kit's light and dark palettes and text styles. It exposes them through static
 * composition locals that AmityComposeTheme provides and AmityTheme reads. The text styles are
 * derived from a palette, so their colour follows the mode. Design tokens carry a light and a dark
 * hex string: token() picks one by the palette's isDark flag, and parseTokenHex turns it into a
 * Color.
 */
package com.elvivik.socialcloud.uikit.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The UI kit's base palette: the colours the pages read as AmityTheme.colors. */
@Immutable
data class AmityColors(
    val primary: Color,
    val secondary: Color,
    val secondaryShade4: Color,
    val alert: Color,
    val base: Color,
    val baseShade1: Color,
    val baseShade2: Color,
    val baseShade3: Color,
    val baseShade4: Color,
    val baseInverse: Color,
    val background: Color,
    val divider: Color,
    val isDark: Boolean,
)

/**
 * Besides being the light palette, this is the default of the colour local. Code composed outside
 * AmityComposeTheme therefore gets light colours.
 */
internal val AmityLightColors = AmityColors(
    primary = Color(0xFF3B41EC),
    secondary = Color(0xFF292B32),
    secondaryShade4 = Color(0xFFEBECEF),
    alert = Color(0xFFFB3F4D),
    base = Color(0xFF292B32),
    baseShade1 = Color(0xFF595959),
    baseShade2 = Color(0xFF898E9E),
    baseShade3 = Color(0xFFA5A9B5),
    baseShade4 = Color(0xFFEBECEF),
    baseInverse = Color(0xFFFFFFFF),
    background = Color(0xFFFFFFFF),
    divider = Color(0xFFEBECEF),
    isDark = false,
)

/**
 * The dark palette keeps the same alert colour as the light one. Its isDark flag makes token()
 * choose the dark hex strings.
 */
internal val AmityDarkColors = AmityColors(
    primary = Color(0xFF6469EC),
    secondary = Color(0xFFEBECEF),
    secondaryShade4 = Color(0xFF2E2E2E),
    alert = Color(0xFFFB3F4D),
    base = Color(0xFFEBECEF),
    baseShade1 = Color(0xFFC7C7C7),
    baseShade2 = Color(0xFFA8A8A8),
    baseShade3 = Color(0xFF949494),
    baseShade4 = Color(0xFF595959),
    baseInverse = Color(0xFF111111),
    background = Color(0xFF111111),
    divider = Color(0xFF2E2E2E),
    isDark = true,
)

/** The UI kit's text styles: the ones the pages read as AmityTheme.typography. */
@Immutable
data class AmityTypography(
    val title: TextStyle,
    val titleBold: TextStyle,
    val titleLegacy: TextStyle,
    val body: TextStyle,
    val bodyBold: TextStyle,
    val bodyLegacy: TextStyle,
    val caption: TextStyle,
    val captionSmall: TextStyle,
)

/**
 * Every style takes the palette's base colour, so text defaults to the mode's base colour. Callers
 * copy a style to override its colour or weight.
 */
internal fun amityTypography(colors: AmityColors) = AmityTypography(
    title = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = colors.base),
    titleBold = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold, color = colors.base),
    titleLegacy = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = colors.base),
    body = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, color = colors.base),
    bodyBold = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = colors.base),
    bodyLegacy = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, color = colors.base),
    caption = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, color = colors.base),
    captionSmall = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal, color = colors.base),
)

/**
 * The locals are static, so providing a new value recomposes the whole subtree beneath the
 * provider. Each local falls back to the light theme.
 */
internal val LocalAmityColors = staticCompositionLocalOf { AmityLightColors }
internal val LocalAmityTypography = staticCompositionLocalOf { amityTypography(AmityLightColors) }

/** Reads the palette, the text styles and the design tokens of the theme in composition. */
object AmityTheme {
    /**
     * This returns the palette that the nearest AmityComposeTheme provides, and it can only be
     * read during composition.
     */
    val colors: AmityColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAmityColors.current

    /**
     * Like colors, this returns the provided text styles, or the light ones when nothing is
     * provided.
     */
    val typography: AmityTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAmityTypography.current

    /** The token's colour for the theme's mode (light or dark). */
    @Composable
    @ReadOnlyComposable
    fun token(token: AmityColorToken): Color =
        parseTokenHex(if (colors.isDark) token.defaultDarkHex else token.defaultLightHex)
}

/** A token's "#RRGGBB" or "#RRGGBBAA" value (alpha last, as the tokens write it). */
internal fun parseTokenHex(hex: String): Color {
    // removePrefix leaves the string unchanged when there is no "#", so a bare "3B41EC" also
    // parses.
    val digits = hex.removePrefix("#")
    // The first six hex digits are the red, green and blue values. A shorter string throws
    // StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
    val rgb = digits.substring(0, 6).toLong(16)
    // Only an eight-digit value supplies alpha from its last two digits. Any other length is
    // opaque, and digits after the seventh are ignored.
    val alpha = if (digits.length == 8) digits.substring(6, 8).toLong(16) else 0xFF
    // This puts alpha in the top byte. Alpha 0x80 over rgb 0x3B41EC gives 0x803B41EC, whose Int is
    // negative, and Color(Int) reads that as ARGB.
    return Color((alpha shl 24 or rgb).toInt())
}
