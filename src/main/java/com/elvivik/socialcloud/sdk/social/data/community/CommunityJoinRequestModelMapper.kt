/*
 * Copies a stored join request field by field into AmityJoinRequest; type, networkId and
 * requestorPublicId are not carried over. The user is fetched through UserGetUseCase at mapping
 * time, so mapping a list makes one user lookup per request.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest

/**
 * A stored join request as the public model, with its user as stored locally.
 */
internal class CommunityJoinRequestModelMapper : ModelMapper<JoinRequestEntity, AmityJoinRequest>() {

    override fun map(entity: JoinRequestEntity): AmityJoinRequest = AmityJoinRequest(
        joinRequestId = entity.joinRequestId,
        targetId = entity.targetId,
        targetType = entity.targetType,
        userId = entity.userId,
        status = entity.status,
        respondedAt = entity.respondedAt,
        responderPublicId = entity.responderPublicId,
        createdAt = entity.createdAt,
        updatedAt = entity.updatedAt,
        user = UserGetUseCase().execute(entity.userId),
    )
}
