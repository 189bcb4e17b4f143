package com.elvivik.socialcloud.sdk.model.core.settings

/**
 * What the network lets users change about themselves.
 */
data class AmityCoreUserSettings(
    val isAllowUpdateDisplayName: Boolean,
)
