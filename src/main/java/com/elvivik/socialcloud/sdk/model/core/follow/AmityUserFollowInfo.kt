package com.elvivik.socialcloud.sdk.model.core.follow

/**
 * A user's follower and following counts, and how the active user follows them ([status]).
 */
data class AmityUserFollowInfo(
    val followerCount: Int,
    val followingCount: Int,
    val status: AmityFollowStatus,
)
