package com.elvivik.socialcloud.sdk.chat.data.channel.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelSortBy
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface ChannelPagingDao : QueryStreamPagingDao<EkoChannelEntity> {

    /**
     * The channels of ChannelMediator's stream (nonce 117) that still match the query, the most
     * recently active (or messaged) first.
     */
    fun getChannelPagingSource(
        types: Set<@JvmWildcard AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        excludeArchived: Boolean,
        keyword: String?,
        sortBy: AmityChannelSortBy,
    ): PagingSource<Int, EkoChannelEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "channel",
            primaryKeyColumnName = "channelId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = ChannelKeyCreator(
                types, filter, includingTags, excludingTags, isDeleted, excludeArchived, keyword, sortBy
            ),
            nonce = 117,
            order = AmityPagingDao.Order.DESC,
            sortColumn = if (sortBy == AmityChannelSortBy.LAST_MESSAGE) "lastMessageAt" else "lastActivity",
        )
    )
}
