package com.elvivik.socialcloud.sdk.model.social.community

/**
 * The story settings of a community: whether members may comment on its stories.
 */
data class AmityCommunityStorySettings(
    val allowComment: Boolean,
)
