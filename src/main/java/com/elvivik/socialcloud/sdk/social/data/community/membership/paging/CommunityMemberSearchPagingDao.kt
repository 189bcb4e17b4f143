/*
 * Gives Room a paging source over membership rows for a keyword search. The SQL comes from the
 * inherited generateQueryStreamSQL and is run by queryPagingData, keyed like the mediator that
 * filled it.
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

@Dao
internal interface CommunityMemberSearchPagingDao : QueryStreamPagingDao<CommunityMembershipEntity> {

    /**
     * Builds the same key creator and nonce as CommunityMemberSearchMediator from the same values,
     * so it reads the rows that mediator recorded. Rows are matched by userId within communityId.
     */
    fun getCommunityMemberSearchPagingSource(
        communityId: String,
        roles: AmityRoles,
        memberships: List<AmityCommunityMembership>?,
        sortBy: AmityCommunityMembershipSortOption,
        keyword: String,
        isDeleted: Boolean?,
        excludingRoles: List<String>,
    ): PagingSource<Int, CommunityMembershipEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "community_membership",
            primaryKeyColumnName = "userId",
            additionalPrimaryKeys = mapOf("communityId" to communityId),
            queryStreamKeyCreator = CommunityMemberSearchKeyCreator(
                communityId, roles, memberships, sortBy, keyword, isDeleted, excludingRoles
            ),
            nonce = CommunityMemberSearchKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
