package com.elvivik.socialcloud.sdk.model.social.event

/**
 * Enum class representing the origin type of an Amity event.
 */
enum class AmityEventOriginType(val apiKey: String) {
    COMMUNITY("community"),
    USER("user"),
    UNKNOWN("unknown");
    companion object{
        fun enumOf(value: String?): AmityEventOriginType {
            // Matches apiKey exactly and case-sensitively. A null, or any value not listed here,
            // maps to UNKNOWN instead of throwing.
            return AmityEventOriginType.values().firstOrNull { it.apiKey == value } ?: UNKNOWN

        }
    }

}
