/*
 * Gives the base LiveObjectUseCase what channels need. createRepository returns a new
 * ChannelRepository on each call, composeModel returns the stored model as it is, and the
 * tombstone type is CHANNEL.
 */
package com.elvivik.socialcloud.sdk.chat.domain.channel

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

/**
 * Live channel objects, read through ChannelRepository.
 */
internal class ChannelLiveObjectUseCase : LiveObjectUseCase<EkoChannelEntity, AmityChannel>() {

    override fun createRepository(): AmityObjectRepository<EkoChannelEntity, AmityChannel> {
        return ChannelRepository()
    }

    /**
     * No related objects are attached to the channel here.
     */
    override fun composeModel(model: AmityChannel): AmityChannel = model

    override fun tombstoneModelType(): TombstoneModelType = TombstoneModelType.CHANNEL
}
