package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Where a request to join a community stands; [status] is the server's value.
 */
enum class AmityJoinRequestStatus(val status: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected"),
}
