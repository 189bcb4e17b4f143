/*
 * Keeps one stored page of a channel membership query. Channel, roles, filter and sort are kept as
 * strings and, with the inherited pageNumber, form the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `channel_membership_query_token`.
 */
@Entity(tableName = "channel_membership_query_token", primaryKeys = ["channelId", "roles", "filter", "sortBy", "pageNumber"])
class EkoChannelMembershipQueryToken : EkoQueryToken() {
    var channelId: String = ""
    var roles: String = ""
    var filter: String = ""
    var sortBy: String = ""
}
