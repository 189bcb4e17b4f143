/*
 * Gives Room a paging source over membership rows for the dynamic member query. Its only method
 * builds SQL with the inherited generateQueryStreamSQL and hands it to queryPagingData. The key
 * creator it builds from the arguments picks out the stream, and the nonce marks it as the member
 * query.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

/**
 * Rows are matched by userId together with the given communityId, because one user has a
 * membership row in each community they belong to. The nonce is the fixed value 102 and
 * sortColumns is empty.
 */
@Dao
internal interface CommunityMemberDynamicQueryPagingDao : QueryStreamPagingDao<CommunityMembershipEntity> {

    /**
     * The members of the query in the server's order; members that no longer match its filter
     * (left, banned, role changed) drop out.
     */
    fun getCommunityMemberPagingSource(
        communityId: String,
        roles: AmityRoles,
        filters: List<AmityCommunityMembership>,
        sortBy: AmityCommunityMembershipSortOption,
        isDeleted: Boolean?,
        excludingRoles: List<String>,
    ): PagingSource<Int, CommunityMembershipEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "community_membership",
            primaryKeyColumnName = "userId",
            additionalPrimaryKeys = mapOf("communityId" to communityId),
            dynamicQueryStreamKeyCreator = CommunityMemberDynamicQueryKeyCreator(
                communityId, roles, filters, sortBy, isDeleted, excludingRoles
            ),
            nonce = 102,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
