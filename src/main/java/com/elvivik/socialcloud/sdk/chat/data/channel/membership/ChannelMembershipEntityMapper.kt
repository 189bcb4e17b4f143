/*
 * Turns each server membership into a new stored row, in the same order, and fills fields the
 * server leaves out with fixed defaults.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * A membership is keyed by its channel and user ids; a field the server leaves out takes the
 * entity's default.
 */
internal class ChannelMembershipEntityMapper : EntityMapper<EkoChannelMembershipDto, ChannelMembershipEntity>() {

    override fun map(list: List<EkoChannelMembershipDto>): List<ChannelMembershipEntity> = list.map { dto ->
        ChannelMembershipEntity().apply {
            // The id joins the channel and user ids with a slash: channel c1 and user u1 give
            // c1/u1. A null id appears as the text null.
            setId("${dto.channelId}/${dto.userId}")
            channelId = dto.channelId
            userId = dto.userId
            // An absent membership reads as none, so it never matches the member check in
            // joinChannelErrorHandler.
            membership = dto.membership ?: "none"
            isMuted = dto.isMuted ?: false
            isBanned = dto.isBanned ?: false
            // Absent roles and permissions become empty sets, never null.
            roles = dto.roles ?: AmityRoles()
            permissions = dto.permissions ?: AmityPermissions()
            // Absent read and mention positions start at segment 0.
            readToSegment = dto.readToSegment ?: 0
            lastMentionedSegment = dto.lastMentionedSegment ?: 0
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
