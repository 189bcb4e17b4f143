package com.elvivik.socialcloud.sdk.model.core.follow

/**
 * How one user follows another; apiKey is the status the server uses.
 */
enum class AmityFollowStatus(val apiKey: String) {
    ACCEPTED("accepted"),
    PENDING("pending"),
    BLOCKED("blocked"),
    NONE("none");

    companion object {
        fun enumOf(value: String?): AmityFollowStatus = values().firstOrNull { it.apiKey == value } ?: NONE
    }
}
