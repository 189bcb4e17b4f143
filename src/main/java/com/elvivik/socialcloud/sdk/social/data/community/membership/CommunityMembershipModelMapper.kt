/*
 * Turns a stored membership row into the public AmityCommunityMember. Fields the row lacks get
 * fixed defaults, and the member's user is looked up by id while mapping.
 */
package com.elvivik.socialcloud.sdk.social.data.community.membership

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.member.AmityCommunityMember
import com.syvavia.ekosdk.internal.entity.CommunityMembershipEntity
import org.joda.time.DateTime

/**
 * A stored membership as the public member, with its user as stored locally.
 */
internal class CommunityMembershipModelMapper : ModelMapper<CommunityMembershipEntity, AmityCommunityMember>() {

    /**
     * Defaults: a missing channelId becomes "", isBanned becomes false, and roles and permissions
     * become empty. A missing createdAt becomes DateTime(0). A missing updatedAt falls back to
     * createdAt and then to DateTime(0), so a row with only createdAt gets it in both fields.
     * UserGetUseCase runs once for every entity mapped.
     */
    override fun map(entity: CommunityMembershipEntity): AmityCommunityMember = AmityCommunityMember(
        communityId = entity.communityId,
        userId = entity.getUserId(),
        channelId = entity.channelId ?: "",
        isBanned = entity.isBanned ?: false,
        roles = entity.roles ?: AmityRoles(),
        permissions = entity.permissions ?: AmityPermissions(),
        lastJoin = entity.lastJoin,
        createdAt = entity.createdAt ?: DateTime(0),
        updatedAt = entity.updatedAt ?: entity.createdAt ?: DateTime(0),
        user = UserGetUseCase().execute(entity.getUserId()),
    )
}
