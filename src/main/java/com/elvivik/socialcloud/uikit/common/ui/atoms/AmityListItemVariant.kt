/*
 * Names the two variants a list item can be drawn in, DEFAULT and DESTRUCTIVE.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityListItemVariant {
    DEFAULT,
    DESTRUCTIVE
}
