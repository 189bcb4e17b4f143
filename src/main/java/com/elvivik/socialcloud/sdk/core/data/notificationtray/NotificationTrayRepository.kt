/*
 * Marks a notification tray item seen, first on the server and then in the local table, so the
 * stored copy changes only after the server call completes.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

internal class NotificationTrayRepository {

    /**
     * Tells the server the item was seen, then stamps the stored item (when stored) seen now.
     */
    fun markItemSeen(notificationId: String): Completable =
        AmityHttpClient.get(NotificationTrayApi::class)
            .flatMapCompletable { it.markItemSeen(notificationId) }
            .andThen(Completable.fromAction {
                val dao = UserDatabase.get().notificationTrayItemDao()
                // The seen time comes from the device clock when this step runs, after the server
                // call, and not from the server.
                dao.getByIdNow(notificationId)?.let { item ->
                    item.lastSeenAt = DateTime.now()
                    dao.update(item)
                }
            })
}
