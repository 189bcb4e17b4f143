/*
 * Keeps one stored page of the global feed, keyed by the isDeleted filter and the inherited
 * pageNumber.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `global_feed_query_token`.
 */
@Entity(tableName = "global_feed_query_token", primaryKeys = ["isDeleted", "pageNumber"])
class GlobalFeedQueryTokenEntity : EkoQueryToken() {
    var isDeleted: Boolean = false
}
