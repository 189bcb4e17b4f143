package com.elvivik.socialcloud.uikit.common.ui.atoms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Avatar diameter; each name matches its dp value. */
enum class AmityAvatarSize(val dp: Dp) {
    Size32(32.dp),
    Size40(40.dp),
}
