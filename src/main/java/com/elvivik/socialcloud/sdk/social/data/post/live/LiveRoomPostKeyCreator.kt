package com.elvivik.socialcloud.sdk.social.data.post.live

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Dynamic query key creator for live room post stream queries.
 * Uses targetType and targetIds as parameters with a AND-joined filter query.
 */
internal class LiveRoomPostKeyCreator(
    private val targetType: String,
    private val targetIds: List<String>
) : DynamicQueryStreamKeyCreator {

    /**
     * Both filters keep only published posts of the room structure type, whatever targetType and
     * targetIds hold.
     */
    override fun getFilterQuery(): String = listOf(
        "post.structureType = 'room'",
        "post.feedType = '${AmityFeedType.PUBLISHED.apiKey}'"
    ).joinToString(separator = " AND ")

    override fun optionalFilterQuery(): String = getFilterQuery()

    override fun toMap(): Map<String, Any> = buildMap {
        put("targetType", targetType)
        // With an empty list, targetIds is left out, so the key map holds only targetType.
        if (targetIds.isNotEmpty()) {
            put("targetIds", targetIds)
        }
    }
}
