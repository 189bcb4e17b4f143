/*
 * Maps event type API key strings to enum constants, falling back to UNKNOWN for unrecognized
 * values.
 */
package com.elvivik.socialcloud.sdk.model.social.event

/**
 * The event type, either VIRTUAL or IN_PERSON.
 */
enum class AmityEventType(val apiKey: String) {
    VIRTUAL("virtual"),
    IN_PERSON("in_person"),
    UNKNOWN("unknown");
    companion object{
        fun enumOf(value: String?): AmityEventType {
            // Matching is exact and case-sensitive, so null or "Virtual" returns UNKNOWN.
            return AmityEventType.values().firstOrNull { it.apiKey == value } ?: UNKNOWN
        }
    }
}
