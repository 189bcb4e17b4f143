package com.elvivik.socialcloud.sdk.model.social.community

/**
 * The outcome of joining a community: joined at once, or a join request waiting for approval.
 */
sealed class AmityJoinResult {
    object Success : AmityJoinResult()
    class Pending(val request: AmityJoinRequest) : AmityJoinResult()
}
