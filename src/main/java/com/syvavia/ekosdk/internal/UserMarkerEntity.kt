/*
 * Holds one marker per user: an unread count, a mention flag and the time of the last sync.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `user_marker`.
 */
@Entity(tableName = "user_marker", primaryKeys = ["userId"])
class UserMarkerEntity : EkoObject() {
    var userId: String = ""
    var unreadCount: Int = 0
    /**
     * Defaults to the epoch, DateTime(0), until a sync time is set.
     */
    var lastSyncAt: DateTime = DateTime(0)
    var hasMentioned: Boolean = false

    override fun getId(): String? = userId
}
