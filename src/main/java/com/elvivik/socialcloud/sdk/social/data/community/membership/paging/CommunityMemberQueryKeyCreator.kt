/*
 * Gives a member query its key map and a SQL condition on community_membership. The map carries
 * all six values, with nulls replaced as non-null placeholders. The condition uses only
 * communityId, isDeleted and excludingRoles, so roles and membership filters take no part in it.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

internal class CommunityMemberQueryKeyCreator(
        private val communityId: String,
        private val roles: AmityRoles,
        private val filters: List<AmityCommunityMembership>?,
        private val sortBy: AmityCommunityMembershipSortOption,
        private val isDeleted: Boolean?,
        private val excludingRoles: List<String> = listOf()
) : DynamicQueryStreamKeyCreator {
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
        // quotes are doubled so values stay inside their SQL string literals
        val escapedCommunityId = communityId.replace("'", "''")
        // Each excluded role name is quoted with its own quotes doubled, so ["a'b"] becomes 'a''b'
        // inside the IN list. An empty list adds no clause.
        val excludingRolesQuery = if (excludingRoles.isNotEmpty()) {
            " and community_membership.userId NOT IN (SELECT userId from community_role " +
                    "where communityId = '${escapedCommunityId}' and roleName IN (${excludingRoles.joinToString(","){
                        "'${it.replace("'", "''")}'"
                    }}))"
        }else ""
        // Only false keeps users whose user row has isDeleted = 0. Null or true adds nothing, so
        // deleted users remain.
        val isDeletedQuery = if (isDeleted == false) " and community_membership.userId IN (SELECT userId from user where isDeleted = 0)"
        else ""
        return "community_membership.communityId = '${escapedCommunityId}'" +isDeletedQuery + excludingRolesQuery
    }


}
