/*
 * Builds the Paging source for event lists from rows a remote mediator has stored.
 * getEventPagingSource passes every filter to EventQueryKeyCreator. The hash of that creator's
 * map, its filter query and the stream's nonce together select the rows. QueryStreamPagingDao's
 * sortColumn overload then sorts by the chosen option's column, and the SQL is handed to
 * queryPagingData. ASCENDING maps to ASC and any other order option maps to DESC, and the sort
 * column uses that same direction.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventOrderOption
import com.elvivik.socialcloud.sdk.api.social.event.query.AmityEventSortOption
import com.elvivik.socialcloud.sdk.entity.social.event.EventEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventOriginType
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventStatus
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventType
import com.elvivik.socialcloud.sdk.social.data.event.paging.EventQueryKeyCreator

@Dao
internal interface EventPagingDao : QueryStreamPagingDao<EventEntity> {

    /**
     * The events of EventQueryMediator's stream (nonce 144), sorted by the asked column.
     */
    fun getEventPagingSource(
        originType: AmityEventOriginType?,
        originId: String?,
        userId: String?,
        status: AmityEventStatus?,
        type: AmityEventType?,
        onlyAttendee: Boolean?,
        excludeOwnEvents: Boolean?,
        sortBy: AmityEventSortOption,
        orderBy: AmityEventOrderOption,
    ): PagingSource<Int, EventEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "event",
            primaryKeyColumnName = "eventId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = EventQueryKeyCreator(
                originType, originId, userId, status, type, onlyAttendee, excludeOwnEvents, sortBy, orderBy
            ),
            nonce = 144,
            order = if (orderBy == AmityEventOrderOption.ASCENDING) AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = sortBy.value,
        )
    )
}
