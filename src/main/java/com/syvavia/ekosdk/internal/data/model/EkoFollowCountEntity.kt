/*
 * Holds one user's follower, following and pending counts, keyed and identified by userId, and a
 * null count means none is stored.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `user_follow_count`.
 */
@Entity(tableName = "user_follow_count", primaryKeys = ["userId"])
class EkoFollowCountEntity : EkoObject() {
    var userId: String = ""
    var followerCount: Int? = null
    var followingCount: Int? = null
    var pendingCount: Int? = null

    override fun getId(): String? = userId
}
