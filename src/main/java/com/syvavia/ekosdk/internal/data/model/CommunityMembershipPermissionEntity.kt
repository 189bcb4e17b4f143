/*
 * Records one permission of one user in one community, and community, user and permission name
 * together are the key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity

/**
 * A row of `community_permission`.
 */
@Entity(tableName = "community_permission", primaryKeys = ["communityId", "userId", "permissionName"])
class CommunityMembershipPermissionEntity {
    var communityId: String = ""
    var userId: String = ""
    var permissionName: String = ""
}
