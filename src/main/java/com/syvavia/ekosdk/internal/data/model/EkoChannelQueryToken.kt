/*
 * Keeps one stored page of a channel query. Types, filter and the included and excluded tags are
 * kept as strings and, with the inherited pageNumber, form the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `channel_query_token`.
 */
@Entity(tableName = "channel_query_token", primaryKeys = ["types", "filter", "includingTags", "excludingTags", "pageNumber"])
class EkoChannelQueryToken : EkoQueryToken() {
    var types: String = ""
    var filter: String = ""
    var includingTags: String = ""
    var excludingTags: String = ""
}
