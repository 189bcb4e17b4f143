/*
 * Stores one row per user in notificationTraySeen, keyed by userId, which getId also returns.
 */
package com.elvivik.socialcloud.sdk.entity.core.notificationtray

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `notificationTraySeen`.
 */
@Entity(tableName = "notificationTraySeen", primaryKeys = ["userId"])
class NotificationTraySeenEntity : EkoObject() {
    var userId: String = ""
    /**
     * Both tray times are nullable and stay null until set, so code comparing them must handle
     * null.
     */
    var lastTrayOccurredAt: DateTime? = null
    var lastTraySeenAt: DateTime? = null

    override fun getId(): String? = userId
}
