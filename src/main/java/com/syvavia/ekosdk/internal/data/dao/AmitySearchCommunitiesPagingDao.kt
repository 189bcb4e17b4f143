/*
 * Pages community search results from the community table, keyed by communityId. The query text
 * and the optional membership filter, tags and category ids all go into one
 * CommunitySemanticSearchKeyCreator.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunityMembershipStatusFilter
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySemanticSearchKeyCreator
import com.syvavia.ekosdk.internal.entity.CommunityEntity

@Dao
internal interface AmitySearchCommunitiesPagingDao : QueryStreamPagingDao<CommunityEntity> {

    /**
     * filter, tags and categoryIds may each be null and are passed on unchanged. sortColumns is
     * empty, so no column reorders the rows the search returns.
     */
    fun getSearchCommunitiesPagingSource(
        query: String,
        filter: AmityCommunityMembershipStatusFilter?,
        tags: AmityTags?,
        categoryIds: List<String>?,
    ): PagingSource<Int, CommunityEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "community",
            primaryKeyColumnName = "communityId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = CommunitySemanticSearchKeyCreator(query, filter, tags, categoryIds),
            nonce = CommunitySemanticSearchKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
