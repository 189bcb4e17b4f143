package com.elvivik.socialcloud.sdk.api.social.member.query

/**
 * The order of a community's members; apiKey is the value the server takes as sortBy.
 */
enum class AmityCommunityMembershipSortOption(val apiKey: String) {
    DISPLAY_NAME("displayName");
}
