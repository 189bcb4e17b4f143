package com.elvivik.socialcloud.sdk.model.social.event

/**
 * Enum class representing the status of an Amity event response.
 */
enum class AmityEventResponseStatus(val apiKey: String) {
    GOING("going"),
    INTERESTED("interested"),
    NOT_GOING("not_going"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Looks up by apiKey, such as "not_going", not by the constant name. Null or unmatched
         * input returns UNKNOWN.
         */
        fun enumOf(value: String?) = values().find { it.apiKey == value } ?: UNKNOWN
    }
}
