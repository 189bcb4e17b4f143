/*
 * Turns a channel-member search's parameters into a key map and a SQL condition over
 * channel_membership, used to read matching members from the local store. toMap keeps every
 * parameter and turns a null isMuted or isDeleted into the text "null" and a null searchBy into an
 * empty list, so no key value is null. getFilterQuery builds the condition from channelId, roles,
 * memberships, isMuted and isDeleted only, so keyword and searchBy change the key but not the SQL.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

internal class ChannelMemberSearchKeyCreator(
    private val channelId: String,
    private val keyword: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val isDeleted: Boolean?,
    private val searchBy: List<AmitySearchUserBy>? = null
) : DynamicQueryStreamKeyCreator {
    override fun toMap(): Map<String, Any?> {
        val isMutedKey = isMuted?.toString() ?: "null"
        val isDeletedKey = isDeleted?.toString() ?: "null"
        val searchByKey = searchBy?.map { it.apiKey } ?: listOf()
        return mapOf(
            "channelId" to channelId,
            "keyword" to keyword,
            "roles" to roles,
            "memberships" to memberships,
            "isMuted" to isMutedKey,
            "isDeleted" to isDeletedKey,
            "searchBy" to searchByKey
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(channelId, roles, memberships, isMuted, isDeleted)
    }

    private fun getConditionStatement(
        channelId: String,
        roles: AmityRoles,
        memberships: List<AmityMembershipType>,
        isMuted: Boolean?,
        isDeleted: Boolean?
    ): String {
        val sql = StringBuilder()
        val membershipsList =
            memberships.ifEmpty { listOf(AmityMembershipType.MEMBER, AmityMembershipType.BANNED) }
        val membershipSql =
            "(channel_membership.membership IN (${
                membershipsList.map { it.apiKey }.toSqlArray()
            })"
        sql.append(
            membershipSql + when {
                isMuted == null -> " and channel_membership.isMuted = 0)"
                isMuted == true && memberships.isNotEmpty() -> " or channel_membership.isMuted = 1)"
                isMuted == true && memberships.isEmpty() -> " and channel_membership.isMuted = 1)"
                else -> "  and channel_membership.isMuted = 0)"
            }
        )

        // quotes in the id are doubled so it stays inside the SQL string literal
        val escapedChannelId = channelId.replace("'", "''")
        val roleSql = if (roles.get()
                .isEmpty()
        ) {
            ""
        } else {
            " and channel_membership.userId IN (SELECT userId from channel_role " +
                    " where channelId = '$escapedChannelId' and roleName IN (${roles.get().toSqlArray()}))"
        }
        sql.append(roleSql)

        // Only false adds the clause that drops deleted users; null and true leave deleted users
        // in.
        if (isDeleted != null && !isDeleted) {
            sql.append(" and channel_membership.userId IN (SELECT userId from user where isDeleted = 0)")
        }

        return sql.toString()
    }
}
