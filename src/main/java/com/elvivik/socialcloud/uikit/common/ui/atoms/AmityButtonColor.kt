package com.elvivik.socialcloud.uikit.common.ui.atoms

/** The button's colour family; its name is the token path segment (Default). */
enum class AmityButtonColor(internal val segment: String) {
    DEFAULT("Default"),
}
