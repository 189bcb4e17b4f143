/*
 * Describes one semantic community search as a dynamic query-stream key. toMap identifies the
 * search, and getFilterQuery limits the stored rows to the membership filter and categories asked
 * for. CommunitySemanticSearchMediator builds it with NONCE.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

/**
 * The communities a semantic search found, in the server's order; its rows must still match the
 * membership filter and the categories asked for.
 */
internal class CommunitySemanticSearchKeyCreator(
    private val query: String,
    private val filter: AmityCommunityMembershipStatusFilter?,
    private val tags: AmityTags?,
    private val categoryIds: List<String>?,
) : DynamicQueryStreamKeyCreator {

    /**
     * A null filter becomes "" and null tags or categoryIds become empty lists, so a null and an
     * empty input give the same key. Tags count only here, not in the SQL filter.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "query" to query,
        "filter" to (filter?.value ?: ""),
        "tags" to (tags?.toList() ?: emptyList<String>()),
        "categoryIds" to (categoryIds ?: emptyList<String>()),
    )

    /**
     * Joins the conditions with AND. For example, MEMBER with two category ids gives the isJoined
     * condition AND the category subquery.
     */
    override fun getFilterQuery(): String {
        val conditions = mutableListOf<String>()
        // Only MEMBER adds a condition; any other value, or null, leaves membership unchecked.
        if (filter == AmityCommunityMembershipStatusFilter.MEMBER) conditions.add("community.isJoined = 1")
        if (!categoryIds.isNullOrEmpty()) {
            // A community passes if any of its rows in the category table has one of the ids, as
            // rendered by toSqlArray.
            conditions.add("community.communityId IN (SELECT communityId FROM category WHERE categoryId IN (${categoryIds.toSqlArray()}))")
        }
        // "1=1" keeps every row when nothing filters, so the caller always gets a usable
        // condition.
        return if (conditions.isEmpty()) "1=1" else conditions.joinToString(" AND ")
    }

    companion object {
        const val NONCE = 122
    }
}
