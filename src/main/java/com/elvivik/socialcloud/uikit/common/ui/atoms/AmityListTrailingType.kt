/*
 * Enumerates the eight kinds of control or content a trailing slot can hold.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityListTrailingType {
    ICON,
    CHECKBOX,
    RADIO,
    TOGGLE,
    BUTTON,
    BADGE,
    REACTION,
    TEXT
}
