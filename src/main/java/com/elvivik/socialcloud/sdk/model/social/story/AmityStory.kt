package com.elvivik.socialcloud.sdk.model.social.story

import org.joda.time.DateTime

/**
 * A story as handed to the app: where it was posted (targetType/targetId), when it expires, and
 * how far sending it got (state).
 */
data class AmityStory(
    internal val storyId: String,
    internal val targetType: TargetType,
    internal val targetId: String,
    internal val state: State,
    internal val expiresAt: DateTime?,
) {
    /**
     * Where a story can be posted; apiKey is the target type the server uses.
     */
    enum class TargetType(val apiKey: String) {
        COMMUNITY("community"),
        USER("user"),
    }

    /**
     * How far sending a story made on this device got.
     */
    enum class State {
        SYNCED,
    }
}
