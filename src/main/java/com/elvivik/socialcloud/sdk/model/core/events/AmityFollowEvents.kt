package com.elvivik.socialcloud.sdk.model.core.events

/**
 * The follow events a realtime subscription can be about.
 */
enum class AmityFollowEvents {
    MY_FOLLOWERS,
    MY_FOLLOWINGS,
}
