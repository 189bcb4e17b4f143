package com.elvivik.socialcloud.sdk.model.core.follow

/**
 * How one user follows another; apiKey is the status the server uses.
 */
enum class AmityFollowStatus(val apiKey: String) {
    BLOCKED("blocked"),
}
