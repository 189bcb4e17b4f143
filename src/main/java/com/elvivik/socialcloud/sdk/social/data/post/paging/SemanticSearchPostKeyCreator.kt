/*
 * Builds the stream key and local SQL filter for a text search that may be limited to one target.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The posts a text search found, in the server's (relevance) order, within one target when given.
 */
internal class SemanticSearchPostKeyCreator(
    private val query: String,
    private val targetType: String?,
    private val targetId: String?,
    private val matchingOnlyParentPosts: Boolean,
    private val postTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) : DynamicQueryStreamKeyCreator {

    /**
     * A null targetType or targetId is keyed as an empty string.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "query" to query,
        "targetType" to (targetType ?: ""),
        "targetId" to (targetId ?: ""),
        "matchingOnlyParentPosts" to matchingOnlyParentPosts,
        "dataTypes" to PostRepositoryHelper.convertPostTypesToString(postTypes),
        "includeMixedStructure" to includeMixedStructure,
    )

    /**
     * The query text is not part of the filter. Single quotes in the target values are doubled,
     * which is SQL's escape inside a literal, so O'Neil stays one literal; a null part adds no
     * condition. Example: targetType "community", no targetId, no types, mixed structure allowed
     * and not parent-only give post.isDeleted = 0 and post.targetType = 'community'.
     */
    override fun getFilterQuery(): String = "post.isDeleted = 0" +
        (targetType?.let { " and post.targetType = '${it.replace("'", "''")}'" } ?: "") +
        (targetId?.let { " and post.targetId = '${it.replace("'", "''")}'" } ?: "") +
        PostFilterQuery.dataTypes(postTypes) + PostFilterQuery.mixedStructure(includeMixedStructure) +
        PostFilterQuery.parentOnly(matchingOnlyParentPosts)

    companion object {
        const val NONCE = 114
    }
}
