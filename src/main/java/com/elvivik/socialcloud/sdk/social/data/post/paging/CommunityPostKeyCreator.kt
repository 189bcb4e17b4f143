/*
 * Builds the cache key and the local SQL filter for a community post feed query. toMap gives the
 * parameter set that identifies the query. getFilterQuery assembles a condition from the same
 * constructor values, so cached rows are matched with the settings that formed the key.
 * getConditionStatement builds the condition by string concatenation and doubles quotes in the
 * community id and tags.
 */
package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepositoryHelper
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

internal class CommunityPostKeyCreator constructor(
    private val communityId: String,
    private val sortBy: String,
    private val isDeleted: Boolean?,
    private val feedType: AmityFeedType,
    private val dataTypes: List<AmityPost.DataType>,
    private val tags: List<String>,
    private val matchingOnlyParentPosts: Boolean,
    private val includeMixedStructure: Boolean
) : DynamicQueryStreamKeyCreator {

    override fun getFilterQuery(): String = getConditionStatement(
        communityId = communityId,
        feedType = feedType.apiKey,
        includeDeleted = isDeleted,
        dataTypes = dataTypes,
        tags = tags,
        matchingOnlyParentPosts = matchingOnlyParentPosts,
        includeMixedStructure = includeMixedStructure
    )

    /**
     * A null isDeleted is stored as false, so null and false give the same key, even though the
     * filter drops the isDeleted clause only for null.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "targetId" to communityId,
        "targetType" to AmityPost.TargetType.COMMUNITY.apiKey,
        "sortBy" to sortBy,
        "isDeleted" to (isDeleted ?: false),
        "feedType" to feedType.apiKey,
        "dataTypes" to PostRepositoryHelper.convertPostTypesToString(dataTypes),
        "tags" to tags.joinToString(","),
        "matchingOnlyParentPosts" to matchingOnlyParentPosts,
        "includeMixedStructure" to includeMixedStructure
    )

    private fun getConditionStatement(
        communityId: String,
        feedType: String,
        includeDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        tags: List<String>,
        matchingOnlyParentPosts: Boolean,
        includeMixedStructure: Boolean
    ): String {
        // single quotes are doubled so values stay inside their SQL string literals
        return "post.targetType = '${AmityPost.TargetType.COMMUNITY.apiKey}' and post.targetId = '${communityId.replace("'", "''")}'" +
                " and post.feedType = '${feedType}'" +
                when (includeDeleted) {
                    // A null value leaves deleted state unfiltered, while true and false select
                    // deleted or live rows.
                    false -> " and post.isDeleted = 0"
                    true -> " and post.isDeleted = 1"
                    else -> ""
                } +
                if (dataTypes.isNotEmpty()) {
                    " and post.postDataType IN (" + getPostTypesAsArrayString(dataTypes) + ")"
                } else {
                    ""
                } + when {
            // Each tag adds its own LIKE clause, so a post must carry every tag. The pattern looks
            // for the tag wrapped in double quotes inside the tags column, e.g. tags [a, b] give
            // post.tags LIKE '%"a"%' and post.tags LIKE '%"b"%'.
            tags.isNotEmpty() -> " and " + tags.joinToString(separator = " and ") { tag ->
                "post.tags LIKE '%\"${tag.replace("'", "''")}\"%'"
            }
            else -> ""
        } + when {
            includeMixedStructure.not() -> " and (post.structureType != 'mixed' OR post.structureType IS NULL)"
            else -> ""
        } + when {
            // When parent posts are not required, a non-null targetId clause still ends the
            // condition.
            matchingOnlyParentPosts -> " and post.parentPostId is null"
            else -> " and post.targetId is not null"
        }
    }

    /**
     * Joins api keys as quoted, comma-separated literals, e.g. keys A and B give 'A', 'B'. An
     * empty list gives an empty string, but the caller only passes a non-empty one.
     */
    private fun getPostTypesAsArrayString(postTypes: List<AmityPost.DataType>): String {
        var typeArray = StringBuilder()
        postTypes.forEachIndexed { index, postType ->
            if (index == 0) {
                typeArray.append("'${postType.apiKey}'")
            } else {
                typeArray = typeArray.append(", '${postType.apiKey}'")
            }
        }
        return typeArray.toString()
    }
}
