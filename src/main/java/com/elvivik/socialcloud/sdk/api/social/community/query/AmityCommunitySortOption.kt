package com.elvivik.socialcloud.sdk.api.social.community.query

/**
 * The order of a community query; apiKey is the server's name for it.
 */
enum class AmityCommunitySortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated"),
    DISPLAY_NAME("displayName"),
}
