/*
 * Reads, page by page, the community rows stored for one keyword search. It keys the query with a
 * CommunitySearchKeyCreator and its NONCE, built the same way CommunitySearchMediator builds its
 * own.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao
import com.syvavia.ekosdk.internal.entity.CommunityEntity

@Dao
internal interface CommunitySearchPagingDao : QueryStreamPagingDao<CommunityEntity> {

    /**
     * No sortColumns are passed, unlike in CommunityQueryPagingDao. sortOption reaches only the
     * key, so two searches that differ only in sort option get different keys, not a different SQL
     * order.
     */
    fun getCommunityPagingSource(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortOption: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
        tags: List<String>?,
    ): PagingSource<Int, CommunityEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "community",
            primaryKeyColumnName = "communityId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = CommunitySearchKeyCreator(
                keyword, categoryId, filter, sortOption, isDeleted, includeDiscoverablePrivateCommunity, tags
            ),
            nonce = CommunitySearchKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
