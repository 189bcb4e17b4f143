package com.elvivik.socialcloud.uikit.common.ui.atoms

/** The button's weight on the page; its name is the token path segment (Primary, Secondary). */
enum class AmityButtonHierarchy(internal val segment: String) {
    PRIMARY("Primary"),
    SECONDARY("Secondary"),
}
