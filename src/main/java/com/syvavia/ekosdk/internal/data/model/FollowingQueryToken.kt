/*
 * Keeps one stored page of a following query for userId and filter, which with the inherited
 * pageNumber form the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `following_query_token`.
 */
@Entity(tableName = "following_query_token", primaryKeys = ["userId", "filter", "pageNumber"])
class FollowingQueryToken : EkoQueryToken() {
    var userId: String = ""
    var filter: String = ""
}
