/*
 * A Room DAO for the tray-seen table that takes every generic object operation from the base DAO
 * and adds only the query that empties the table.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTraySeenEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao

@Dao
internal abstract class AmityNotificationTraySeenDao : EkoObjectDao<NotificationTraySeenEntity>() {

    @Query("DELETE FROM notificationTraySeen")
    abstract override fun deleteAll()
}
