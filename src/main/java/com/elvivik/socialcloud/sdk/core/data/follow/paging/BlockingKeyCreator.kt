/*
 * Scopes a local blocking query to one user: user_follow rows whose targetUserId is that user,
 * whose status is the blocked key, and whose source user exists in the user table and is not
 * deleted.
 */
package com.elvivik.socialcloud.sdk.core.data.follow.paging

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

internal class BlockingKeyCreator(private val userId: String) :
    DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = mapOf(
        "targetUserId" to userId
    )

    override fun getFilterQuery(): String = getConditionStatement()

    override fun optionalFilterQuery() = super.optionalFilterQuery()

    private fun getConditionStatement(): String {
        val queryBuilder = StringBuilder()

        queryBuilder.apply {
            // single quotes are doubled so the id stays inside the SQL string literal
            append("user_follow.targetUserId = '${userId.replace("'", "''")}'")
            append(" and user_follow.status = '${AmityFollowStatus.BLOCKED.apiKey}'")
            append(" and user_follow.sourceUserId IN (SELECT userId from user where isDeleted = 0)")
        }

        return queryBuilder.toString()
    }
}
