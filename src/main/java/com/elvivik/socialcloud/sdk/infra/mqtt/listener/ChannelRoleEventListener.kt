/*
 * Shared base for channel role events that filters by local channel presence and persists through
 * ChannelRoleEventPersister. Subclasses only supply eventName.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRoleEventPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.ChannelRoleEventDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

internal abstract class ChannelRoleEventListener : MqttEventListener<ChannelRoleEventDto>() {

    /**
     * Role changes for channels not cached locally, or with a null channelId, are ignored.
     */
    override fun shouldProcessEvent(dto: ChannelRoleEventDto): Boolean {
        return dto.channelId?.let { channelId ->
            ChannelLocalDataStore().hasInLocal(channelId = channelId)
        } ?: false
    }

    override fun processEvent(dto: ChannelRoleEventDto) {
        // Runs on io without blocking the caller; errors are logged, then discarded.
        ChannelRoleEventPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError {
                AmityLog.e(it)
            }
            .subscribe({}, {})
    }

    /**
     * Stored once per instance rather than recomputed by a getter.
     */
    override val type: KClass<ChannelRoleEventDto> = ChannelRoleEventDto::class
}
