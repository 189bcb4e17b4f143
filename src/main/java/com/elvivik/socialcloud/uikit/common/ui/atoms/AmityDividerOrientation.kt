/*
 * Declares divider orientations, of which Horizontal is the only one.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

enum class AmityDividerOrientation { Horizontal }
