package com.elvivik.socialcloud.sdk.social.data.post.paging

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

/**
 * The SQL conditions on the post table that the feeds' key creators share, each starting with
 * " and " (or empty when it filters nothing).
 */
internal object PostFilterQuery {

    fun isDeleted(isDeleted: Boolean?): String = when (isDeleted) {
        null -> ""
        true -> " and post.isDeleted = 1"
        false -> " and post.isDeleted = 0"
    }

    fun dataTypes(dataTypes: List<AmityPost.DataType>): String =
        if (dataTypes.isEmpty()) "" else " and post.postDataType IN (${dataTypes.map { it.apiKey }.toSqlArray()})"

    // != never matches NULL in SQL, so rows without a structure type are kept explicitly
    fun mixedStructure(includeMixedStructure: Boolean): String =
        if (includeMixedStructure) "" else " and (post.structureType != 'mixed' OR post.structureType IS NULL)"

    fun parentOnly(matchingOnlyParentPosts: Boolean): String =
        if (matchingOnlyParentPosts) " and post.parentPostId is null" else ""
}
