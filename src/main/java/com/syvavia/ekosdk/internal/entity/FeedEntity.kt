/*
 * Describes one feed, keyed by feedId, with an optional type and target and a post count that
 * defaults to 0.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `feed`.
 */
@Entity(tableName = "feed", primaryKeys = ["feedId"])
class FeedEntity : EkoObject() {
    var feedId: String = ""
    var feedType: String? = null
    var targetId: String? = null
    var targetType: String? = null
    var postCount: Int = 0

    override fun getId(): String? = feedId
}
