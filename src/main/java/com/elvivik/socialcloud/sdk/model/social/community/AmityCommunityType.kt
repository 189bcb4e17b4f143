package com.elvivik.socialcloud.sdk.model.social.community

/**
 * The type of a community; unmatched api keys map to [UNKNOWN].
 */
enum class AmityCommunityType(val apiKey: String) {
    DEFAULT("default"),
    EVENT("event"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Case-sensitive match, unlike the report enums; null input also yields UNKNOWN.
         */
        fun enumOf(value: String?): AmityCommunityType = values().firstOrNull { it.apiKey == value } ?: UNKNOWN
    }
}
