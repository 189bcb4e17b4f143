package com.elvivik.socialcloud.uikit.community.compose.socialhome.components

import androidx.compose.runtime.Composable

/**
 * One shared instance that emits nothing, usable as empty content.
 */
internal object `ComposableSingletons$AmityCommunitiesComponentKt` {
    // Empty placeholder content
    internal val `lambda$1081475612`: @Composable () -> Unit = {}
}
