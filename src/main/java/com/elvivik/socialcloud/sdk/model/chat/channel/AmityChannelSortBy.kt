package com.elvivik.socialcloud.sdk.model.chat.channel

/**
Available channel sort options are: LastActivity and LastMessage
 *
 * */
enum class AmityChannelSortBy(val apiKey: String) {
    LAST_ACTIVITY("lastActivity"),
    LAST_MESSAGE("lastMessage");

    companion object {
        /**
         * Any unmatched key, including an empty one, falls back to LAST_ACTIVITY and never returns
         * null.
         */
        fun enumOf(apiKey: String) =
            values().firstOrNull { it.apiKey == apiKey } ?: LAST_ACTIVITY
    }
}
