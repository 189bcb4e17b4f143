/*
 * Pages pinned posts from the pin table, keyed by pinId, for one target id, target type and
 * placement, plus includeMixedStructure.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.social.data.post.pin.PinKeyCreator
import com.syvavia.ekosdk.internal.data.model.PinEntity

@Dao
internal interface AmityPinPagingDao : QueryStreamPagingDao<PinEntity> {

    /**
     * Passes sortColumns as an empty list rather than a createdAt sort column, unlike the comment
     * and post DAOs that sort by time. No column orders these rows.
     */
    fun getPinnedPostPagingSource(
        targetId: String,
        targetType: String,
        placement: String,
        includeMixedStructure: Boolean,
    ): PagingSource<Int, PinEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "pin",
            primaryKeyColumnName = "pinId",
            additionalPrimaryKeys = emptyMap(),
            dynamicQueryStreamKeyCreator = PinKeyCreator(targetId, targetType, placement, includeMixedStructure),
            nonce = PinKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
            sortColumns = emptyList(),
        )
    )
}
