/*
 * Builds one JoinRequestEntity per server join request, in list order. Only type, networkId and
 * status fall back to an empty string. The target, the user, the public ids, respondedAt and the
 * dates are copied unchanged. The stored status string is what the DAO's status queries compare
 * against.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestDto
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity

/**
 * Server join requests to stored rows; a field the server leaves out is stored empty.
 */
internal class CommunityJoinRequestEntityMapper : EntityMapper<JoinRequestDto, JoinRequestEntity>() {

    override fun map(list: List<JoinRequestDto>): List<JoinRequestEntity> = list.map { dto ->
        JoinRequestEntity().apply {
            joinRequestId = dto.joinRequestId
            type = dto.type ?: ""
            networkId = dto.networkId ?: ""
            targetId = dto.targetId
            targetType = dto.targetType
            userId = dto.userId
            status = dto.status ?: ""
            respondedAt = dto.respondedAt
            requestorPublicId = dto.requestorPublicId
            responderPublicId = dto.responderPublicId
            createdAt = dto.createdAt
            updatedAt = dto.updatedAt
        }
    }
}
