/*
 * Enumerates the five kinds of leading-slot content, from NONE to MEDIA.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityListLeadingType {
    NONE,
    ICON,
    FEATURED_ICON,
    AVATAR,
    MEDIA
}
