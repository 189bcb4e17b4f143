package com.elvivik.socialcloud.sdk.core.data.follow.paging

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The users that userId blocked: BLOCKED rows whose source is userId and whose target user is
 * stored and not deleted.
 */
internal class BlockedKeyCreator(private val userId: String) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf("sourceUserId" to userId)

    override fun getFilterQuery(): String =
        "user_follow.sourceUserId = '${userId.replace("'", "''")}'" +
            " and user_follow.status = '${AmityFollowStatus.BLOCKED.apiKey}'" +
            " and user_follow.targetUserId IN (SELECT userId from user where isDeleted = 0)"
}
