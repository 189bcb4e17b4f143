package com.elvivik.socialcloud.sdk.model.social.event

/**
 * Enum class representing the status of an Amity event.
 */
enum class AmityEventStatus(val apiKey: String) {
    DRAFT("draft"), SCHEDULED("scheduled"), LIVE("live"), ENDED("ended"), CANCELLED("cancelled"),
    UNKNOWN("unknown");

    companion object{
        fun enumOf(value: String?): AmityEventStatus {
            // Matches apiKey exactly. Null or unlisted statuses map to UNKNOWN, so callers must
            // handle UNKNOWN.
            return AmityEventStatus.values().firstOrNull { it.apiKey == value } ?: UNKNOWN

        }
    }
}
