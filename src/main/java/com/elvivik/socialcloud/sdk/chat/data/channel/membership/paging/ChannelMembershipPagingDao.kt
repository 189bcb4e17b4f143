package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

@Dao
internal interface ChannelMembershipPagingDao : QueryStreamPagingDao<ChannelMembershipEntity> {

    /**
     * The members of ChannelMembershipMediator's stream (nonce 103) that still match the query,
     * oldest first for FIRST_CREATED, else newest first.
     */
    fun getChannelMembershipPagingSource(
        channelId: String,
        memberships: List<@JvmWildcard AmityMembershipType>,
        isMuted: Boolean?,
        isDeleted: Boolean?,
        roles: AmityRoles,
        sortOption: AmityChannelMembershipSortOption?,
    ): PagingSource<Int, ChannelMembershipEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "channel_membership",
            primaryKeyColumnName = "userId",
            additionalPrimaryKeys = mapOf("channelId" to channelId),
            dynamicQueryStreamKeyCreator = ChannelMembershipKeyCreator(channelId, roles, memberships, isMuted, sortOption, isDeleted),
            nonce = 103,
            order = if (sortOption == AmityChannelMembershipSortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = "createdAt",
        )
    )
}
