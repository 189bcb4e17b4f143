/*
 * Builds a Room paging source over the stored tray items by generating query-stream SQL for the
 * notificationTrayItem table, keyed on notificationId, in ascending order. The key creator has no
 * parameters, so all tray items form one stream, which is read with the key creator's NONCE
 * constant.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging

import androidx.paging.PagingSource
import androidx.room.Dao
import co.amity.rxremotemediator.AmityPagingDao
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.syvavia.ekosdk.internal.data.dao.QueryStreamPagingDao

@Dao
internal interface AmityNotificationTrayItemPagingDao : QueryStreamPagingDao<NotificationTrayItemEntity> {

    /**
     * The tray's items in the server's order.
     */
    fun queryNotificationTrayItems(): PagingSource<Int, NotificationTrayItemEntity> = queryPagingData(
        generateQueryStreamSQL(
            tableName = "notificationTrayItem",
            primaryKeyColumnName = "notificationId",
            additionalPrimaryKeys = emptyMap(),
            queryStreamKeyCreator = NotificationTrayKeyCreator(),
            nonce = NotificationTrayKeyCreator.NONCE,
            order = AmityPagingDao.Order.ASC,
        )
    )
}
