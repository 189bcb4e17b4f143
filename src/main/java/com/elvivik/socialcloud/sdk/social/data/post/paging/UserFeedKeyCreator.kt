/*
 * Builds the stream key and local SQL filter for a user's feed, which is paired with
 * UserPostMediator under NONCE.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * A user's feed: the posts on the user's own feed.
 */
internal class UserFeedKeyCreator(
    private val userId: String,
    private val sortOption: AmityUserFeedSortOption,
    private val isDeleted: Boolean?,
    private val feedSources: List<String>,
    private val matchingOnlyParentPosts: Boolean,
    private val postTypes: List<AmityPost.DataType>,
    private val includeMixedStructure: Boolean,
) : DynamicQueryStreamKeyCreator {

    /**
     * A null isDeleted is keyed as the text "null", distinct from "false", because the two filter
     * differently.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "sortBy" to sortOption.apiKey,
        "isDeleted" to (isDeleted?.toString() ?: "null"),
        "feedSources" to feedSources.joinToString(","),
        "matchingOnlyParentPosts" to matchingOnlyParentPosts,
        "dataTypes" to PostRepositoryHelper.convertPostTypesToString(postTypes),
        "includeMixedStructure" to includeMixedStructure,
    )

    /**
     * Matches by target, not by author, and sortOption and feedSources appear only in the key.
     * Example: userId u1, isDeleted false, no types, mixed allowed and parent-only give
     * post.targetType = '<USER apiKey>' and post.targetId = 'u1' and post.isDeleted = 0 and
     * post.parentPostId is null. A null isDeleted drops the deletion test.
     */
    override fun getFilterQuery(): String =
        "post.targetType = '${AmityPost.TargetType.USER.apiKey}' and post.targetId = '${userId.replace("'", "''")}'" +
            PostFilterQuery.isDeleted(isDeleted) + PostFilterQuery.dataTypes(postTypes) +
            PostFilterQuery.mixedStructure(includeMixedStructure) + PostFilterQuery.parentOnly(matchingOnlyParentPosts)

    companion object {
        const val NONCE = 104
    }
}
