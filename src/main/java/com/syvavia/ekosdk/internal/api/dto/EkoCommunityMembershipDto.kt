/*
 * Holds one user's membership record in a community, with ban state, activity times, metadata,
 * roles and permissions; setters are private, so outside code can only read these fields.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.google.gson.JsonObject

import org.joda.time.DateTime

class EkoCommunityMembershipDto : EkoObjectDto() {

    var channelId: String? = null
        private set
    var communityId: String? = null
        private set
    var communityMembership: String? = null
        private set
    var displayName: String? = null
        private set
    var isBanned: Boolean? = null
        private set
    var lastActivity: DateTime? = null
        private set
    var lastJoin: DateTime? = null
        private set
    var metadata: JsonObject? = null
        private set
    var permissions: AmityPermissions? = null
        private set
    var roles: AmityRoles? = null
        private set
    var userId: String? = null
        private set

    /**
     * Joins communityId then userId, taking each null as empty, so communityId "c1" and userId
     * "u9" give "c1u9".
     */
    fun getId(): String {
        return (communityId ?: "") + (userId ?: "")
    }
}
