package com.elvivik.socialcloud.uikit.community.compose.socialhome.components

import androidx.compose.runtime.Composable

/**
 * One shared instance that emits nothing, usable as empty content.
 */
internal object `ComposableSingletons$AmityEventsComponentKt` {
    // Empty placeholder content
    internal val `lambda$1871159730`: @Composable () -> Unit = {}
}
