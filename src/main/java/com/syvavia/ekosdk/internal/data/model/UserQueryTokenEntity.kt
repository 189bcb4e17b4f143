/*
 * Keeps one stored page of a user search by keyword and sort, which with the inherited pageNumber
 * form the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `user_query_token`.
 */
@Entity(tableName = "user_query_token", primaryKeys = ["keyword", "sortBy", "pageNumber"])
class UserQueryTokenEntity : EkoQueryToken() {
    var keyword: String = ""
    var sortBy: String = ""
}
