package com.elvivik.socialcloud.sdk.model.core.invitation

/**
 * What an invitation invites to; value is the type name the server uses.
 */
enum class AmityInvitationType(val value: String) {
    COMMUNITY_MEMBER("communityMemberInvite"),
    LIVESTREAM_COHOST("livestreamCohostInvite"),
}
