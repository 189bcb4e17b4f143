package com.elvivik.socialcloud.sdk.chat.domain.channel.member

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import io.reactivex.rxjava3.core.Flowable

/**
 * One user's stored membership of a channel, emitted again whenever it changes.
 */
internal class GetChannelMemberUseCase {

    fun execute(channelId: String, userId: String): Flowable<AmityChannelMember> =
        ChannelMembershipRepository().observeMember(channelId, userId)
}
