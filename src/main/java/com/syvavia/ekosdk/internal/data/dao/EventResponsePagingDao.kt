/*
 * Builds the Paging source for one event's responses, optionally narrowed to one status, from rows
 * a remote mediator has stored. Rows are keyed by rsvpId and selected by the hash of
 * EventResponseQueryKeyCreator's map together with the stream's nonce. Because sortColumns is
 * empty, no column sort precedes the stored order, and ASC is passed as the direction.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.entity.social.event.EventResponseEntity
import com.elvivik.socialcloud.sdk.model.social.event.AmityEventResponseStatus
import com.elvivik.socialcloud.sdk.social.data.event.paging.EventResponseQueryKeyCreator

/**
 * Rows are matched on both the map's hash and the nonce. Changing the nonce here without changing
 * what the mediator writes would therefore select no rows.
 */
@Dao
internal interface EventResponsePagingDao : QueryStreamPagingDao<EventResponseEntity> {

    /**
     * The responses of EventResponseQueryMediator's stream (nonce 145) that still have the asked
     * status, in the server's order.
     */
    fun getEventResponsePagingSource(
        eventId: String,
        status: AmityEventResponseStatus?,
    ): PagingSource<Int, EventResponseEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "event_response",
            primaryKeyColumnName = "rsvpId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = EventResponseQueryKeyCreator(eventId, status),
            nonce = 145,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
