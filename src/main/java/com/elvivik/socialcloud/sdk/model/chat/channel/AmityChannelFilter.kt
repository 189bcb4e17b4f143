package com.elvivik.socialcloud.sdk.model.chat.channel

/**
 * Which channels a channel query returns by the active user's membership: all of them, or only
 * those the user is a member of. apiKey is the filter the server takes; memberships are the
 * membership states that pass the filter locally.
 */
enum class AmityChannelFilter(val apiKey: String, val memberships: List<String>) {
    ALL("all", emptyList()),
    MEMBER("member", listOf("member")),
}
