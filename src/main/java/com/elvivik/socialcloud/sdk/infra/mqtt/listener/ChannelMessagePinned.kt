/*
 * Handles "channel.messagePinned" events by passing them to PinnedMessageEventPersister on the io
 * scheduler, but only for channels already held locally.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelLocalDataStore
import com.elvivik.socialcloud.sdk.chat.data.channel.PinnedMessageEventPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.PinnedMessageEventDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

@MqttEventSubscriber
internal class ChannelMessagePinned: MqttEventListener<PinnedMessageEventDto>() {
    /**
     * A null channelId, or a channel missing from ChannelLocalDataStore, rejects the event.
     */
    override fun shouldProcessEvent(dto: PinnedMessageEventDto): Boolean {
        return dto.channelId?.let {
            ChannelLocalDataStore().hasInLocal(channelId = it)
        } ?: false
    }

    override val eventName: String
        get() = "channel.messagePinned"

    override val type: KClass<PinnedMessageEventDto>
        get() = PinnedMessageEventDto::class

    override fun processEvent(dto: PinnedMessageEventDto) {
        // Fire-and-forget: processEvent returns before persistence finishes, and errors are logged
        // and then dropped by the empty error handler.
        PinnedMessageEventPersister().persist(dto).subscribeOn(Schedulers.io())
            .doOnError {
                AmityLog.e(it)
            }.subscribe({}, {})
    }
}
