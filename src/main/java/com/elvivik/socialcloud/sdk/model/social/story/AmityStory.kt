package com.elvivik.socialcloud.sdk.model.social.story

import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A story as handed to the app: where it was posted (targetType/targetId), by whom, its data by
 * data type, when it expires, and how far sending it got (state).
 */
data class AmityStory(
    internal val storyId: String,
    internal val targetType: TargetType,
    internal val targetId: String,
    internal val state: State,
    internal val expiresAt: DateTime?,
    internal val creatorId: String = "",
    internal val dataType: String = "",
    internal val data: JsonObject? = null,
    internal val createdAt: DateTime? = null,
    internal var creator: AmityUser? = null,
    internal var image: AmityImage? = null,
) {
    fun getStoryId(): String = storyId

    fun getCreator(): AmityUser? = creator

    /** The story's image; null for a story of another kind or whose file is not stored. */
    fun getImage(): AmityImage? = image

    fun isVideo(): Boolean = dataType == "video"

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
