package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * The paging tokens of one page of a user feed query; also what the server sends as "paging".
 */
@Entity(tableName = "user_feed_query_token", primaryKeys = ["userId", "sortBy", "isDeleted", "postTypes", "pageNumber"])
class UserFeedQueryTokenEntity : EkoQueryToken() {
    var userId: String = ""
    var sortBy: String = ""
    @JvmField var isDeleted: String = ""
    var postTypes: String = ""
}
