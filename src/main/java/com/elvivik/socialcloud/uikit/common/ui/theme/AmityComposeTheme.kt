package com.elvivik.socialcloud.uikit.common.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * The UI kit's theme around a page: AmityTheme's palette and text styles for the system's light or
 * dark mode, and a Material 3 scheme made of the same colours for the Material components.
 */
@Composable
fun AmityComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) AmityDarkColors else AmityLightColors
    val typography = remember(colors) { amityTypography(colors) }
    val scheme = (if (darkTheme) darkColorScheme() else lightColorScheme()).copy(
        primary = colors.primary,
        background = colors.background,
        surface = colors.background,
        onBackground = colors.base,
        onSurface = colors.base,
        error = colors.alert,
    )
    CompositionLocalProvider(
        LocalAmityColors provides colors,
        LocalAmityTypography provides typography,
    ) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}
