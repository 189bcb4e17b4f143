package com.elvivik.socialcloud.sdk.model.social.story

import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * A target (community or user) that has stories: when its last story expires, up to which story
 * the current user has seen (on the server or on this device), and whether any is still unseen.
 */
class AmityStoryTarget internal constructor(
    val targetType: String,
    val targetId: String,
    val lastStoryExpiresAt: DateTime?,
    internal val lastStorySeenExpiresAt: DateTime?,
    internal val localLastStorySeenExpiresAt: DateTime?,
    val hasUnseen: Boolean,
    private val targetUpdatedAt: DateTime,
) : ReactorObject {

    /**
     * The expiry of the latest story the user has seen, on the server or on this device.
     */
    val highestSeen: DateTime?
        get() = listOfNotNull(lastStorySeenExpiresAt, localLastStorySeenExpiresAt).maxOrNull()

    override fun uniqueId(): String = generateUniqueId(targetType, targetId)

    override fun updatedAt(): DateTime = targetUpdatedAt

    companion object {
        /**
         * The local key of a story target: its type and id, e.g. "community/c1".
         */
        fun generateUniqueId(targetType: String, targetId: String): String = "$targetType/$targetId"
    }
}
