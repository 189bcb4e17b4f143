/*
 * A Room DAO that reads the pages of a message query. It rebuilds a MessageKeyCreator with the
 * NONCE and lets generateQueryStreamSQL build the query over the message table, keyed by messageId
 * and sorted on createdAt. queryPagingData then turns that SQL into a PagingSource.
 */
package com.elvivik.socialcloud.sdk.chat.data.message.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.chat.message.query.AmityMessageQuerySortOption
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoMessageEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

/**
 * getMessagePagingSource is a default method with no Room query of its own. Its arguments must
 * match the mediator's exactly, or the SQL names a different stream and returns none of the
 * fetched pages.
 */
@Dao
internal interface MessagePagingDao : QueryStreamPagingDao<EkoMessageEntity> {

    /**
     * The messages of MessageMediator's stream that still match the query, oldest first for
     * FIRST_CREATED and newest first otherwise.
     */
    fun getMessagePagingSource(
        subChannelId: String,
        isFilterByParentId: Boolean,
        parentId: String?,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        sortOption: AmityMessageQuerySortOption,
        type: String?,
        aroundMessageId: String?,
        requestId: String?,
    ): PagingSource<Int, EkoMessageEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "message",
            primaryKeyColumnName = "messageId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = MessageKeyCreator(
                subChannelId, isFilterByParentId, parentId, includingTags, excludingTags, isDeleted, sortOption, type,
                aroundMessageId, requestId
            ),
            nonce = MessageKeyCreator.NONCE,
            order = if (sortOption == AmityMessageQuerySortOption.FIRST_CREATED) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = "createdAt",
        )
    )
}
