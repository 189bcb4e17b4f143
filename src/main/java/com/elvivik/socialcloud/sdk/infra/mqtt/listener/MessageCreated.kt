package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.message.MessageCreatedEventPersister
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * A message sent in a channel ("message.created"): the message, its sender and files are stored,
 * with the channel's activity, latest message and count, so open message collections show it.
 */
@MqttEventSubscriber
internal class MessageCreated : MqttEventListener<MessageQueryDto>() {
    override val eventName: String
        get() = "message.created"

    override val type: KClass<MessageQueryDto> = MessageQueryDto::class

    override fun shouldProcessEvent(dto: MessageQueryDto): Boolean = true

    override fun processEvent(dto: MessageQueryDto) {
        MessageCreatedEventPersister().persist(listOf(dto))
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe({}, {})
    }
}
