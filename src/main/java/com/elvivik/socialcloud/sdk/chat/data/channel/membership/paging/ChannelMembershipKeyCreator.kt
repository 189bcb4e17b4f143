/*
 * Gives a channel member query its key, as a map of its filters, and its filter query, which it
 * takes from the member search key creator.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * The members of a channel, filtered as a member search without a keyword is.
 */
internal class ChannelMembershipKeyCreator(
    private val channelId: String,
    private val roles: AmityRoles,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val sortOption: AmityChannelMembershipSortOption?,
    private val isDeleted: Boolean?,
) : DynamicQueryStreamKeyCreator {

    /**
     * A null flag becomes the text null and a missing sort becomes an empty string. So isMuted
     * false and null give different keys, while two queries with the same filters give equal maps.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "channelId" to channelId,
        "roles" to roles,
        "memberships" to memberships,
        "isMuted" to (isMuted?.toString() ?: "null"),
        "sortBy" to (sortOption?.apiKey ?: ""),
        "isDeleted" to (isDeleted?.toString() ?: "null"),
    )

    /**
     * Reuses the member search filter with an empty keyword, so both classes share one filter
     * query.
     */
    override fun getFilterQuery(): String =
        ChannelMemberSearchKeyCreator(channelId, "", roles, memberships, isMuted, isDeleted).getFilterQuery()
}
