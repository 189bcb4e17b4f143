/*
 * Stream key and local filter for the hashtag search stream, tagged by NONCE.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The posts found by hashtags, in the server's order; its optional filter keeps the posts that are
 * not deleted.
 */
internal class SearchPostKeyCreator(
    private val hashtags: List<String>,
    private val dataTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) : QueryStreamKeyCreator {

    /**
     * Hashtags are joined in the given order, so [a, b] and [b, a] make separate streams.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "hashtags" to hashtags.joinToString(","),
        "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
        "includeMixedStructure" to includeMixedStructure,
    )

    /**
     * The hashtags play no part in this SQL; it narrows only by deletion, data type and mixed
     * structure.
     */
    override fun optionalFilterQuery(): String = "post.isDeleted = 0" +
        PostFilterQuery.dataTypes(dataTypes) + PostFilterQuery.mixedStructure(includeMixedStructure)

    companion object {
        const val NONCE = 113
    }
}
