package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.google.gson.JsonElement
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import kotlin.reflect.KClass

/**
 * Handles one kind of realtime event (eventName): its data is read as the listener's payload type
 * and processed when the listener accepts it.
 */
abstract class MqttEventListener<T : Any> {

    abstract val eventName: String

    abstract val type: KClass<T>

    abstract fun shouldProcessEvent(dto: T): Boolean

    abstract fun processEvent(dto: T)

    fun onEvent(data: JsonElement) {
        val dto = EkoGson.get().fromJson(data, type.java)
        if (shouldProcessEvent(dto)) {
            processEvent(dto)
        }
    }
}
