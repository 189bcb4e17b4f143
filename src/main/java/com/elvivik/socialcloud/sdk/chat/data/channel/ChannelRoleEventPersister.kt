package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.syvavia.ekosdk.internal.api.dto.ChannelRoleEventDto
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

/**
 * A role added or removed in a channel: each stored membership of the event's users takes the
 * roles and permissions the event gives it; users without a stored membership are skipped.
 */
internal class ChannelRoleEventPersister : QueryPersister<ChannelRoleEventDto>() {

    override fun persist(dto: ChannelRoleEventDto): Completable = Completable.fromAction {
        val channelId = dto.channelId ?: return@fromAction
        val dao = UserDatabase.get().channelMembershipDao()
        val members = dto.users.mapNotNull { user ->
            user.userId?.let { dao.getMemberNow(channelId, it) }?.apply {
                roles = user.roles
                permissions = user.permissions
            }
        }
        dao.save(members)
    }
}
