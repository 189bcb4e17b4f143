package com.elvivik.socialcloud.sdk.api.chat.member.query

/**
 * The order of a channel member query; apiKey is the server's name for it.
 */
enum class AmityChannelMembershipSortOption(val apiKey: String) {
    FIRST_CREATED("firstCreated"),
    LAST_CREATED("lastCreated"),
}
