package com.elvivik.socialcloud.sdk.model.core.events

/**
 * The community events a realtime subscription can be about.
 */
enum class AmityCommunityEvents {
    COMMUNITY,
}
