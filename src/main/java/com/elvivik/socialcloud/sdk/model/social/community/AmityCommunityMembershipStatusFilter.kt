package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Which communities a search returns by the current user's membership; [value] is the server's
 * filter.
 */
enum class AmityCommunityMembershipStatusFilter(val value: String) {
    ALL("all"),
    MEMBER("member"),
}
