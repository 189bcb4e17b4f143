package com.elvivik.socialcloud.sdk.api.core.events

import com.elvivik.socialcloud.sdk.infra.mqtt.AmityMqttClient
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import io.reactivex.rxjava3.core.Completable

/**
 * The realtime events of one topic (a channel, community, room...).
 */
class AmityTopicSubscription(private val topic: AmityTopic) {

    /**
     * Starts receiving the topic's events over the realtime connection.
     */
    fun subscribeTopic(): Completable = AmityMqttClient.subscribe(topic)
}
