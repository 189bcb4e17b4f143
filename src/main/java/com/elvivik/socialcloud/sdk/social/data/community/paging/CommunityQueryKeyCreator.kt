/*
 * Describes a community query as a key map and a SQL condition, so stored rows can be kept or
 * added only while they still match. The map identifies the stream. getFilterQuery decides which
 * local communities belong to it, including ones that arrive later.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * A community query: its rows must still match the keyword, the category, the membership filter
 * and the deleted state asked for (null: either).
 */
internal class CommunityQueryKeyCreator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortOption: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean,
) : DynamicQueryStreamKeyCreator {

    /**
     * Tags are not part of the key, so queries that differ only in tags share one stream.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "keyword" to keyword,
        "categoryId" to categoryId,
        "filter" to filter.apiKey,
        "sortBy" to sortOption.apiKey,
        "isDeleted" to (isDeleted?.toString() ?: "null"),
        "includeDiscoverablePrivateCommunity" to includeDiscoverablePrivateCommunity,
    )

    /**
     * Example: keyword "O'Neil", no category, filter MEMBER and isDeleted false give
     * community.displayName LIKE '%O''Neil%' AND community.isJoined = 1 AND community.isDeleted =
     * 0.
     */
    override fun getFilterQuery(): String {
        val conditions = mutableListOf<String>()
        // A blank keyword adds no condition. Single quotes are doubled so the value stays inside
        // the SQL string literal.
        if (keyword.isNotBlank()) conditions.add("community.displayName LIKE '%${keyword.replace("'", "''")}%'")
        // The category condition keeps only communities that appear under that categoryId in the
        // category table.
        if (categoryId.isNotBlank()) {
            conditions.add(
                "community.communityId IN (SELECT communityId FROM category WHERE categoryId = '${categoryId.replace("'", "''")}')"
            )
        }
        // Only MEMBER narrows the rows; any other filter adds no condition.
        if (filter == AmityCommunityFilter.MEMBER) conditions.add("community.isJoined = 1")
        // Null isDeleted adds nothing, so deleted and live communities both match.
        isDeleted?.let { conditions.add("community.isDeleted = ${if (it) 1 else 0}") }
        // With no conditions, "1=1" is returned so the clause is still valid SQL and matches every
        // row.
        return if (conditions.isEmpty()) "1=1" else conditions.joinToString(" AND ")
    }

    companion object {
        /**
         * Passed to the base mediator by CommunityQueryMediator.
         */
        const val NONCE = 101
    }
}
