/*
 * Holds the options for a list item's leading slot: a required type plus icon, avatar, indicator
 * and media fields, each nullable or defaulted so a caller sets only what its chosen kind needs.
 */
package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.runtime.Composable

data class AmityListLeadingContent(
    val type: AmityListLeadingType,
    val icon: Int? = null,
    val avatarUrl: String? = null,
    val avatarInitials: String? = null,
    /** defaults to Size32 */
    val avatarSize: AmityAvatarSize = AmityAvatarSize.Size32,
    val avatarStyle: AmityAvatarStyle = AmityAvatarStyle.Rounded,
    val avatarBorderWidth: Int = 0,
    val indicator: @Composable (() -> Unit)? = null,
    val featuredIconSolid: Boolean = false,
    val media: @Composable (() -> Unit)? = null
)
