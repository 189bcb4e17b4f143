/*
 * Gives a paged, Room-backed read of the community table for one community query. queryPagingData
 * runs SQL that generateQueryStreamSQL assembles from the table, its key column, a
 * CommunityQueryKeyCreator built from the caller's arguments, and that creator's NONCE. The sort
 * option goes both into the key creator and into the single sort column chosen below.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityFilter
import com.syvavia.ekosdk.internal.entity.CommunityEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface CommunityQueryPagingDao : QueryStreamPagingDao<CommunityEntity> {

    /**
     * The rows of the query, sorted by the sort option (creation time or name), then in the
     * server's order.
     */
    fun getCommunityPagingSource(
        keyword: String,
        categoryId: String,
        filter: AmityCommunityFilter,
        sortOption: AmityCommunitySortOption,
        isDeleted: Boolean?,
        includeDiscoverablePrivateCommunity: Boolean,
    ): PagingSource<Int, CommunityEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "community",
            primaryKeyColumnName = "communityId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = CommunityQueryKeyCreator(
                keyword, categoryId, filter, sortOption, isDeleted, includeDiscoverablePrivateCommunity
            ),
            nonce = CommunityQueryKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
            sortColumns = listOf(
                when (sortOption) {
                    // The when is an expression with no else branch, so every sort option must map
                    // to a column here. FIRST_CREATED, for example, puts the oldest createdAt
                    // first.
                    AmityCommunitySortOption.FIRST_CREATED -> AmityPagingDao.Sorting("createdAt", AmityPagingDao.Order.ASC)
                    // LAST_CREATED reverses that order, putting the newest createdAt first.
                    AmityCommunitySortOption.LAST_CREATED -> AmityPagingDao.Sorting("createdAt", AmityPagingDao.Order.DESC)
                    // DISPLAY_NAME orders rows by displayName, ascending.
                    AmityCommunitySortOption.DISPLAY_NAME -> AmityPagingDao.Sorting("displayName", AmityPagingDao.Order.ASC)
                }
            ),
        )
    )
}
