/*
 * Describes one community-member query in two forms: a key map and a SQL condition on the
 * community_membership table. toMap gives the query's identity from all six constructor values.
 * getFilterQuery turns communityId, roles, membership filters, isDeleted and excludingRoles into a
 * WHERE fragment, so sortBy appears only in the map.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import com.syvavia.ekosdk.internal.keycreator.toSqlArray

internal class CommunityMemberDynamicQueryKeyCreator(
        private val communityId: String,
        private val roles: AmityRoles,
        private val filters: List<AmityCommunityMembership>?,
        private val sortBy: AmityCommunityMembershipSortOption,
        private val isDeleted: Boolean?,
        private val excludingRoles: List<String> = listOf()
) : DynamicQueryStreamKeyCreator {
    /**
     * Map<String, Any> cannot hold nulls, so a null filter list becomes an empty list and a null
     * isDeleted becomes the text "null". This keeps null apart from true and false in the key.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "communityId" to communityId,
            "roles" to roles,
            "memberships" to (filters ?: emptyList()),
            "sortBy" to sortBy,
            "isDeleted" to (isDeleted?.toString() ?: "null"),
            "excludingRoles" to excludingRoles
        )
    }

    override fun getFilterQuery(): String {
        return getConditionStatement(communityId, roles, filters,isDeleted, excludingRoles)
    }

    private fun getConditionStatement(communityId: String, roles: AmityRoles, memberships: List<AmityCommunityMembership>?, isDeleted: Boolean?, excludingRoles: List<String> = listOf()): String {
        // quotes are doubled so the id stays inside its SQL string literal
        val escapedCommunityId = communityId.replace("'", "''")
        var condition = "community_membership.communityId = '${escapedCommunityId}' "

        // A null or empty filter list falls back to MEMBER and BANNED. For example, filters =
        // [MEMBER] gives an IN list holding only MEMBER's value.
        val membershipsCondition = memberships?.takeIf { it.isNotEmpty() }
                ?: listOf(AmityCommunityMembership.MEMBER, AmityCommunityMembership.BANNED)

        condition += " and community_membership.communityMembership IN (${membershipsCondition.map { it.value }.toSqlArray()})"
        // Roles and excludingRoles both match userIds through community_role rows of this same
        // community. An empty roles list adds no clause, so members of every role pass.
        condition += if (roles.get().isEmpty()) {
            ""
        } else " and community_membership.userId IN (SELECT userId from community_role " +
                " where communityId = '${escapedCommunityId}' and roleName IN (${roles.get().toSqlArray()}))"

        // Only an explicit false joins the user table on isDeleted = 0. Null and true add nothing,
        // so deleted users are then kept.
        condition += if (isDeleted != null && isDeleted == false)
            " and community_membership.userId IN (SELECT userId from user where isDeleted = 0)"
        else ""

        condition += if (excludingRoles.isNotEmpty()) {
            " and community_membership.userId NOT IN (SELECT userId from community_role " +
                    "where communityId = '${escapedCommunityId}' and roleName IN (${excludingRoles.toSqlArray()}))"
        } else ""

        return condition
    }
}
