/*
 * Records one role of one user in one community, one row per community, user and role name.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * A row of `community_role`.
 */
@Entity(tableName = "community_role", primaryKeys = ["communityId", "userId", "roleName"])
class CommunityMembershipRoleEntity {
    var communityId: String = ""
    var userId: String = ""
    var roleName: String = ""
}
