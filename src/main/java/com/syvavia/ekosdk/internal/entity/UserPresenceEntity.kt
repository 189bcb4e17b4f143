package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A user's presence: the last heartbeat the server saw, and for room viewers when they joined
 * (joinedAt is not stored).
 */
@Entity(tableName = "user_presence")
class UserPresenceEntity(
    @PrimaryKey
    var userId: String = "",
    var lastHeartbeat: DateTime? = null,
    @Ignore
    var joinedAt: DateTime? = null,
) : EkoObject() {

    override fun getId(): String = userId
}
