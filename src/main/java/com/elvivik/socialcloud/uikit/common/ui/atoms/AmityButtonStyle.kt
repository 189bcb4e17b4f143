package com.elvivik.socialcloud.uikit.common.ui.atoms

/** The button's fill; its name is the token path segment (Filled, Ghost). */
enum class AmityButtonStyle(internal val segment: String) {
    FILLED("Filled"),
    GHOST("Ghost"),
}
