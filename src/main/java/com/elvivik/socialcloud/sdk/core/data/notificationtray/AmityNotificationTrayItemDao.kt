/*
 * Gives Room access to stored notification tray items keyed by notificationId. The base DAO's
 * lookup by id goes to a generated query, and single rows can be observed, touched, stamped seen
 * or all cleared.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

@Dao
internal abstract class AmityNotificationTrayItemDao : EkoObjectDao<NotificationTrayItemEntity>() {

    /**
     * The base class's lookup by id is answered by the Room query below, which gives null when no
     * row has that id.
     */
    override fun getByIdNow(id: String): NotificationTrayItemEntity? {
        return getByIdNowImpl(id)
    }

    @Query("SELECT * from notificationTrayItem where notificationId = :notificationId")
    abstract fun getByIdNowImpl(notificationId: String): NotificationTrayItemEntity?

    fun observeNotificationTrayItem(notificationItemId: String): Flowable<NotificationTrayItemEntity> {
        return observeNotificationTrayItemImpl(notificationItemId)
    }

    /**
     * Declared as a non-null Flowable, so Room emits nothing while no row matches and emits again
     * each time the table changes.
     */
    @Query("SELECT * from notificationTrayItem where notificationId = :notificationItemId")
    abstract fun observeNotificationTrayItemImpl(notificationItemId: String): Flowable<NotificationTrayItemEntity>

    @Query("DELETE from notificationTrayItem")
    abstract override fun deleteAll()

    // Touches the row so that observers of it emit again
    @Query("UPDATE notificationTrayItem set notificationId = notificationId where notificationId = :notificationId")
    abstract fun updateNotificationItem(notificationId: String)

    /**
     * Returns how many rows were updated, which is zero when the item is not stored.
     */
    @Query("UPDATE notificationTrayItem SET lastSeenAt = :lastSeenAt WHERE notificationId = :notificationId")
    abstract fun updateLastSeenAt(notificationId: String, lastSeenAt: DateTime): Int
}
