/*
 * Describes one follow edge between two users, with the users attached later, and exposes it as a
 * ReactorObject identified by the user pair.
 */
package com.elvivik.socialcloud.sdk.model.core.follow

import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * How one user (source) follows another (target); the users are attached after mapping.
 */
data class AmityFollowRelationship(
    internal val sourceUserId: String,
    internal val targetUserId: String,
    internal val status: String?,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var sourceUser: AmityUser? = null,
    internal var targetUser: AmityUser? = null,
) : ReactorObject {

    /**
     * The id is directional: user u1 following u2 gives "u1/u2", while u2 following u1 gives
     * "u2/u1".
     */
    override fun uniqueId(): String = "$sourceUserId/$targetUserId"

    override fun updatedAt(): DateTime? = updatedAt
}
