package com.syvavia.ekosdk.internal.api

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The server addresses in use: the REST base URL, the MQTT host and the upload base URL, as the
 * setup stored them. A new REST URL is emitted to observeHttpUrl, so clients built on the old one
 * can be dropped.
 */
internal object EkoEndpoint {

    private val httpUrlSubject = BehaviorSubject.create<String>()

    @Volatile
    var mqttUrl: String = ""
        private set

    @Volatile
    var uploadUrl: String = ""
        private set

    /**
     * Empty until the setup has stored an endpoint.
     */
    val httpUrl: String
        @JvmName("httpUrl") get() = httpUrlSubject.value ?: ""

    fun getHttpUrl(): String = httpUrl

    fun setEndpoints(httpUrl: String, mqttUrl: String, uploadUrl: String) {
        this.mqttUrl = mqttUrl
        this.uploadUrl = uploadUrl
        if (httpUrlSubject.value != httpUrl) {
            httpUrlSubject.onNext(httpUrl)
        }
    }

    fun observeHttpUrl(): Flowable<String> = httpUrlSubject.toFlowable(BackpressureStrategy.LATEST)
}
