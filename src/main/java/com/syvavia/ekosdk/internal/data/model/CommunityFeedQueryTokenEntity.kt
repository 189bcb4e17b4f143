/*
 * Keeps one stored page of a community feed query. Each filter is a string and, with the inherited
 * pageNumber, part of the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `community_feed_query_token`.
 */
@Entity(tableName = "community_feed_query_token", primaryKeys = ["communityId", "sortBy", "isDeleted", "feedType", "postTypes", "pageNumber"])
class CommunityFeedQueryTokenEntity : EkoQueryToken() {
    var communityId: String = ""
    var sortBy: String = ""
    var feedType: String = ""
    @JvmField var isDeleted: String = ""
    var postTypes: String = ""
}
