package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Which communities a community query returns by the active user's membership: all of them, or
 * only those the user is a member of. apiKey is the filter the server takes.
 */
enum class AmityCommunityFilter(val apiKey: String) {
    ALL("all"),
    MEMBER("member"),
}
