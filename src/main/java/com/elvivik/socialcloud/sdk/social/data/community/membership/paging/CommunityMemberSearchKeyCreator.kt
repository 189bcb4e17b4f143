/*
 * Describes one keyword search over a community's members as a key map, so its stored pages can be
 * found again.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership.paging

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipSortOption
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMembership
import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The members of a community that a keyword search found, in the server's order.
 */
internal class CommunityMemberSearchKeyCreator(
    private val communityId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityCommunityMembership>?,
    private val sortBy: AmityCommunityMembershipSortOption,
    private val keyword: String,
    private val isDeleted: Boolean?,
    private val excludingRoles: List<String>,
) : QueryStreamKeyCreator {

    /**
     * Values are normalised before keying. Roles become a plain list, null memberships become an
     * empty list, sortBy becomes its API key, and a null isDeleted becomes the string "null". So
     * null and empty memberships give the same key, and a null isDeleted never collides with
     * "true" or "false".
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "communityId" to communityId,
        "roles" to roles.get(),
        "memberships" to memberships.orEmpty().map { it.value },
        "sortBy" to sortBy.apiKey,
        "keyword" to keyword,
        "isDeleted" to (isDeleted?.toString() ?: "null"),
        "excludingRoles" to excludingRoles,
    )

    companion object {
        // Passed by both CommunityMemberSearchMediator and CommunityMemberSearchPagingDao, so the
        // pages stored and the pages read share one stream.
        const val NONCE = 125
    }
}
