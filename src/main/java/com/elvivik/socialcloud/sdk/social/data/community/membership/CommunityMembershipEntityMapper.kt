package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityMembershipDto
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity

/**
 * A membership is keyed by its community and user ids (the DTO's id); a field the server leaves
 * out takes the entity's default.
 */
internal class CommunityMembershipEntityMapper :
    EntityMapper<EkoCommunityMembershipDto, CommunityMembershipEntity>() {

    override fun map(list: List<EkoCommunityMembershipDto>): List<CommunityMembershipEntity> = list.map { dto ->
        CommunityMembershipEntity().apply {
            setId(dto.getId())
            dto.userId?.let { setUserId(it) }
            communityId = dto.communityId ?: ""
            channelId = dto.channelId
            metadata = dto.metadata
            communityMembership = dto.communityMembership
            isBanned = dto.isBanned ?: false
            lastJoin = dto.lastJoin
            roles = dto.roles
            permissions = dto.permissions
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
