/*
 * Keeps one stored page of a community member query. Community, memberships, roles and sort option
 * are all strings and, with the inherited pageNumber, form the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * A row of `community_member_query_token`.
 */
@Entity(tableName = "community_member_query_token", primaryKeys = ["communityId", "memberships", "roles", "sortOption", "pageNumber"])
class CommunityMemberQueryTokenEntity : EkoQueryToken() {
    var communityId: String = ""
    var memberships: String = ""
    var roles: String = ""
    var sortOption: String = ""
}
