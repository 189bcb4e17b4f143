package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A failed join of a channel that the active user is a stored member of already answers with the
 * stored channel; any other failure passes on.
 */
internal fun joinChannelErrorHandler(channelId: String) = Function<Throwable, SingleSource<AmityChannel>> { error ->
    val stored = ChannelLocalDataStore().getChannel(channelId) as? EkoChannelWithMembershipAndExtra
    if (stored?.channelMembership?.membership == "member") Single.just(ChannelModelMapper().map(stored))
    else Single.error(error)
}
