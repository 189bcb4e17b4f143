package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The paging tokens of one page of a user feed query; also what the server sends as "paging".
 */
@Entity(tableName = "user_feed_query_token", primaryKeys = ["userId", "sortBy", "isDeleted", "postTypes", "pageNumber"])
class UserFeedQueryTokenEntity {
    var userId: String = ""
    var sortBy: String = ""
    var isDeleted: String = ""
    var postTypes: String = ""
    @SerializedName("previous")
    var previous: String? = null
    @SerializedName("next")
    var next: String? = null
    var pageNumber: Int = 0
    var ids: List<String>? = null
    var updatedAt: DateTime? = null
}
