package com.elvivik.socialcloud.sdk.model.chat.member

/**
 * The membership state of a channel member; apiKey is the state name the server uses.
 */
enum class AmityMembershipType(val apiKey: String) {
    MEMBER("member"),
    BANNED("banned"),
}
