package com.elvivik.socialcloud.sdk.model.social.member

/**
 * The membership state of a community member; value is the state name the server uses.
 */
enum class AmityCommunityMembership(val value: String) {
    MEMBER("member"),
    BANNED("banned"),
}
