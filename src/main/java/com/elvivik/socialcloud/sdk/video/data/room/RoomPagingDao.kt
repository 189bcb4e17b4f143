/*
 * Paging access to stored rooms: queryRoomList packs its filters into a RoomKeyCreator, and
 * generateQueryStreamSQL builds SQL from it over the room table, keyed by roomId with no further
 * keys and sorted on createdAt. queryPagingData then turns that SQL into a PagingSource.
 */
package com.elvivik.socialcloud.sdk.video.data.room

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao
import com.syvavia.ekosdk.internal.keycreator.RoomKeyCreator

/**
 * Only the exact string firstCreated sorts ascending; a null sortBy or any other value sorts
 * descending.
 */
@Dao
internal interface RoomPagingDao : QueryStreamPagingDao<RoomEntity> {

    /**
     * The rooms of RoomMediator's stream (nonce 142) that still match the query, oldest first for
     * firstCreated, else newest first.
     */
    fun queryRoomList(
        statuses: List<String>,
        types: List<String>?,
        isDeleted: Boolean?,
        sortBy: String?,
    ): PagingSource<Int, RoomEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "room",
            primaryKeyColumnName = "roomId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = RoomKeyCreator(statuses, types, isDeleted, sortBy),
            nonce = 142,
            order = if (sortBy == "firstCreated") AmityPagingDao.Order.ASC else AmityPagingDao.Order.DESC,
            sortColumn = "createdAt",
        )
    )
}
