package com.elvivik.socialcloud.uikit.common.ui.atoms

/**
 * The content (foreground) color state of a list row.
 */
private enum class ListTextState { DEFAULT, HOVER, DISABLED, HIGHLIGHT }
