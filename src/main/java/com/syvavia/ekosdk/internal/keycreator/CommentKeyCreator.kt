/*
 * Builds the key map and SQL filter of a comment query stream. toMap feeds the stream's page hash,
 * and getFilterQuery gives the condition that rows must meet.
 */
package com.syvavia.ekosdk.internal.keycreator

import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentDataTypeFilter
import com.elvivik.socialcloud.sdk.api.social.comment.query.AmityCommentSortOption

/**
 * The comments of one reference (a post, a story...), or the replies to one comment. Without a
 * parent, isFilterByParentId keeps only the top-level comments.
 */
class CommentKeyCreator(
    private val referenceId: String,
    private val referenceType: String,
    private val parentId: String?,
    private val isDeleted: Boolean?,
    private val sortOption: AmityCommentSortOption,
    private val dataTypeFilter: AmityCommentDataTypeFilter?,
    private val isFilterByParentId: Boolean = parentId != null,
) : DynamicQueryStreamKeyCreator {

    /**
     * Nulls become fixed strings, so an isDeleted of null, false or true gives three different
     * keys. Sort and data-type filter change the key but not the SQL filter.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "referenceId" to referenceId,
        "referenceType" to referenceType,
        "parentId" to (parentId ?: ""),
        "isDeleted" to (isDeleted?.toString() ?: "null"),
        "sortBy" to sortOption.apiKey,
        "dataTypes" to (dataTypeFilter?.getDataTypes()?.map { it.apiKey } ?: emptyList<String>()),
        "matchType" to (dataTypeFilter?.getMatchType() ?: ""),
    )

    override fun getFilterQuery(): String {
        val conditions = mutableListOf(
            "comment.referenceId = '${referenceId.replace("'", "''")}'",
            "comment.referenceType = '${referenceType.replace("'", "''")}'",
        )
        // A given parentId selects its replies. Without one, isFilterByParentId true adds parentId
        // IS NULL, and false adds no parent condition at all.
        when {
            parentId != null -> conditions.add("comment.parentId = '${parentId.replace("'", "''")}'")
            isFilterByParentId -> conditions.add("comment.parentId IS NULL")
        }
        isDeleted?.let { conditions.add("comment.isDeleted = ${if (it) 1 else 0}") }
        // Example: reference p1 of type post, no parent, isFilterByParentId true and isDeleted
        // false give comment.referenceId = 'p1' AND comment.referenceType = 'post' AND
        // comment.parentId IS NULL AND comment.isDeleted = 0.
        return conditions.joinToString(" AND ")
    }
}
