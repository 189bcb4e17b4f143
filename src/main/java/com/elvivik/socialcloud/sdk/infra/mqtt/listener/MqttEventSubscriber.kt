package com.elvivik.socialcloud.sdk.infra.mqtt.listener

/**
 * Marks a listener of a realtime event; MqttEventListeners registers each one.
 */
@Target(AnnotationTarget.CLASS)
annotation class MqttEventSubscriber
