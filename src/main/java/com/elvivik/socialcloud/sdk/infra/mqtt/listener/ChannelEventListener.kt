/*
 * Base class for the channel realtime events. It handles an event only when at least one of the
 * event's channels is already stored locally. It then wraps the channels, memberships, users and
 * files into a ChannelQueryDto and persists that on the io scheduler. Subclasses supply only
 * eventName.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * The channel membership events: for channels stored locally, the payload's channels,
 * memberships, users and files are stored.
 */
abstract class ChannelEventListener : MqttEventListener<ChannelEventDto>() {

    override val type: KClass<ChannelEventDto> = ChannelEventDto::class

    /**
     * Creates a new ChannelLocalDataStore on each call. If the channel list is empty, any() is
     * false, so the event is dropped.
     */
    override fun shouldProcessEvent(dto: ChannelEventDto): Boolean {
        val localDataStore = ChannelLocalDataStore()
        return dto.channelDtoList.any { localDataStore.hasInLocal(channelId = it.channelId) }
    }

    /**
     * The write is fire-and-forget, so processEvent returns before the data is stored. Errors are
     * logged, and the empty error callback of subscribe then swallows them.
     */
    override fun processEvent(dto: ChannelEventDto) {
        ChannelQueryPersister()
            .persist(
                ChannelQueryDto(
                    channelDtoList = dto.channelDtoList,
                    channelMembershipDtoList = dto.channelMembershipDtoList,
                    users = dto.users,
                    files = dto.files
                )
            )
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe({}, {})
    }
}
