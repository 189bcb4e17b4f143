package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The join requests of a community in the server's order; a request whose status has changed
 * since leaves the stream.
 */
internal class CommunityJoinRequestKeyCreator(
    private val communityId: String,
    private val status: String,
    private val sortBy: AmityCommunitySortOption?,
    private val targetType: String,
    private val type: String,
) : QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "communityId" to communityId,
        "status" to status,
        "sortBy" to (sortBy?.apiKey ?: ""),
        "targetType" to targetType,
        "type" to type,
    )

    override fun optionalFilterQuery(): String = "joinRequest.status = '${status.replace("'", "''")}'"

    companion object {
        const val NONCE = 123
    }
}
