/*
 * Gives Room a paging source over stored join requests for one community query. It is keyed by
 * CommunityJoinRequestKeyCreator and its nonce, the same pair CommunityJoinRequestQueryMediator
 * passes to its base.
 */
package com.elvivik.socialcloud.sdk.social.data.community.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.community.query.AmityCommunitySortOption
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface CommunityJoinRequestPagingDao : QueryStreamPagingDao<JoinRequestEntity> {

    /**
     * Rows are matched by joinRequestId alone, with no additional keys. The key creator's status
     * condition is part of how it describes the query, so a request whose status has since changed
     * no longer matches.
     */
    fun getCommunityJoinRequestsPagingSource(
        communityId: String,
        status: String,
        sortBy: AmityCommunitySortOption?,
        targetType: String,
        type: String,
    ): PagingSource<Int, JoinRequestEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "joinRequest",
            primaryKeyColumnName = "joinRequestId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = CommunityJoinRequestKeyCreator(communityId, status, sortBy, targetType, type),
            nonce = CommunityJoinRequestKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
