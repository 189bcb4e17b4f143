package com.elvivik.socialcloud.sdk.api.chat.channel

import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelLiveObjectUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import io.reactivex.rxjava3.core.Flowable

/**
 * The channels of the chat.
 */
class AmityChannelRepository internal constructor() {

    /**
     * The channel, fetched from the server and then kept up to date from the local store.
     */
    fun getChannel(channelId: String): Flowable<AmityChannel> {
        return ChannelLiveObjectUseCase().execute(channelId)
    }
}
