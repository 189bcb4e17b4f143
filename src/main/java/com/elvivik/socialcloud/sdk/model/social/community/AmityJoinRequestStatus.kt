package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Where a request to join a community stands.
 */
enum class AmityJoinRequestStatus {
    APPROVED,
    REJECTED,
}
