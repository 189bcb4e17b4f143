/*
 * Identifies the global feed stream for the query-stream tables and narrows the stored posts to
 * it.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The global feed, of the given data types; its optional filter keeps the posts that are not
 * deleted.
 */
internal class GlobalFeedKeyCreator(
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) : QueryStreamKeyCreator {

    /**
     * This map is the stream key, so feeds with different data types or a different flag keep
     * separate lists. [A, B] and [B, A] join to different strings.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
        "includeMixedStructure" to includeMixedStructure,
    )

    /**
     * Example: no data types and includeMixedStructure true give just post.isDeleted = 0.
     */
    override fun optionalFilterQuery(): String = "post.isDeleted = 0" +
        PostFilterQuery.dataTypes(dataTypes) + PostFilterQuery.mixedStructure(includeMixedStructure)

    companion object {
        const val NONCE = 105
        const val CUSTOM_RANKING_NONCE = 106
    }
}
