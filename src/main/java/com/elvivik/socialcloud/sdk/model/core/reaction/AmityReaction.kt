package com.elvivik.socialcloud.sdk.model.core.reaction

import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * One reaction (reactionName) of a user to a post, comment, message or story; the user is
 * attached after mapping.
 */
data class AmityReaction(
    internal val reactionId: String?,
    internal val reactionName: String,
    internal val userId: String,
    internal val referenceId: String,
    internal val referenceType: String,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var user: AmityUser? = null,
) : ReactorObject {

    override fun uniqueId(): String? = reactionId

    override fun updatedAt(): DateTime? = updatedAt
}
