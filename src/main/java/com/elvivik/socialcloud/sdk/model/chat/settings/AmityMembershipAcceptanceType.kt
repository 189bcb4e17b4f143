package com.elvivik.socialcloud.sdk.model.chat.settings

/**
 * How the network accepts new community members.
 * value is the name the server uses.
 */
enum class AmityMembershipAcceptanceType(val value: String) {
    AUTOMATIC("automatic"),
}
