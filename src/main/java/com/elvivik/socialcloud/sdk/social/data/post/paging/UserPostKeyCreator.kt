/*
 * Builds the stream key and local SQL filter for the posts a user wrote, which is paired with
 * UserPostMediator under NONCE.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The posts a user made, wherever they were posted.
 */
internal class UserPostKeyCreator(
    private val userId: String,
    private val includeDeleted: Boolean?,
    private val sortBy: String,
    private val postTypes: List<AmityPost.DataType>,
    private val tags: List<String>,
    private val includeMixedStructure: Boolean,
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "includeDeleted" to (includeDeleted?.toString() ?: "null"),
        "sortBy" to sortBy,
        "dataTypes" to PostRepositoryHelper.convertPostTypesToString(postTypes),
        "tags" to tags.joinToString(","),
        "includeMixedStructure" to includeMixedStructure,
    )

    /**
     * Matches by author and keeps only parent posts. Deleted posts stay out unless includeDeleted
     * is true, so null acts as false here. Each tag adds its own LIKE on the quoted tag text, so
     * every tag must be present: tags [x, y] add post.tags LIKE '%"x"%' and post.tags LIKE
     * '%"y"%'.
     */
    override fun getFilterQuery(): String =
        "post.postedUserId = '${userId.replace("'", "''")}' and post.parentPostId is null" +
            (if (includeDeleted == true) "" else " and post.isDeleted = 0") +
            PostFilterQuery.dataTypes(postTypes) + PostFilterQuery.mixedStructure(includeMixedStructure) +
            tags.joinToString("") { " and post.tags LIKE '%\"${it.replace("'", "''")}\"%'" }

    companion object {
        const val NONCE = 109
    }
}
