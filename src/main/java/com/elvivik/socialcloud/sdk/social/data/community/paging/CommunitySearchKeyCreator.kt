/*
 * Describes one keyword search of communities as a query-stream key. toMap gives the parameters
 * that tell one search from another, and optionalFilterQuery adds an SQL condition.
 * CommunitySearchMediator and CommunitySearchPagingDao each build this creator from the same
 * arguments and with the same NONCE, so the pages written and the pages read fall under one
 * stream.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The communities a search found, in the server's order; its optional filter keeps the deleted
 * state asked for.
 */
internal class CommunitySearchKeyCreator(
    private val keyword: String,
    private val categoryId: String,
    private val filter: AmityCommunityFilter,
    private val sortOption: AmityCommunitySortOption,
    private val isDeleted: Boolean?,
    private val includeDiscoverablePrivateCommunity: Boolean,
    private val tags: List<String>?,
) : QueryStreamKeyCreator {

    /**
     * A null isDeleted becomes the string "null" and null tags become an empty list, so no entry
     * holds null. As a result, null tags and empty tags give the same key.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "keyword" to keyword,
        "categoryId" to categoryId,
        "filter" to filter.apiKey,
        "sortBy" to sortOption.apiKey,
        "isDeleted" to (isDeleted?.toString() ?: "null"),
        "includeDiscoverablePrivateCommunity" to includeDiscoverablePrivateCommunity,
        "tags" to (tags ?: emptyList<String>()),
    )

    /**
     * true gives "community.isDeleted = 1" and false gives "= 0". null adds no condition, so
     * deleted and live rows both stay.
     */
    override fun optionalFilterQuery(): String? = isDeleted?.let { "community.isDeleted = ${if (it) 1 else 0}" }

    companion object {
        /**
         * Differs from the 122 of CommunitySemanticSearchKeyCreator.
         */
        const val NONCE = 121
    }
}
