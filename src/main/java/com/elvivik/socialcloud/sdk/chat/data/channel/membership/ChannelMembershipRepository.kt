/*
 * Turns stored channel memberships into AmityChannelMember models for callers, attaching the user
 * from the local user store.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership

import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserModelMapper
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import io.reactivex.rxjava3.core.Flowable

/**
 * The user is read with getUserNow once per emitted membership row, so each model holds the user
 * as stored at that moment. A null user means the user was not stored.
 */
internal class ChannelMembershipRepository {

    /**
     * The stored membership with its user attached when the user is stored too.
     */
    fun observeMember(channelId: String, userId: String): Flowable<AmityChannelMember> =
        ChannelMembershipLocalDataStore().observeMember(channelId, userId).map { entity ->
            AmityChannelMember(
                channelId = entity.channelId,
                userId = entity.userId,
                membership = entity.membership,
                isMuted = entity.isMuted,
                isBanned = entity.isBanned,
                roles = entity.roles,
                permissions = entity.permissions,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                user = UserLocalDataStore().getUserNow(entity.userId)?.let { UserModelMapper().map(it) },
            )
        }
}
