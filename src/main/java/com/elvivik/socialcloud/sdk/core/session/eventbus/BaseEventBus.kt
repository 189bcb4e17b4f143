package com.elvivik.socialcloud.sdk.core.session.eventbus

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Implementation of processor
 *   onBackpressureBuffer
 *   - It will have a buffer to collect all received items until the downstream is ready to process them
 *   onBackpressureDrop
 *   - It will ignore all items received, in the case that the downstream is busy
 *   onBackpressureLatest
 *   - It will keep the latest item received in the buffer while the downstream is busy
 */
open class BaseEventBus<T: Any> {
    /**
     * Subscribers receive only events published after they subscribe; nothing is replayed.
     */
    private val eventPublisher: PublishProcessor<T> = PublishProcessor.create()

    /**
     * Subscription happens on Schedulers.io().
     */
    fun observe(): Flowable<T> {
        return eventPublisher
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
    }

    open fun publish(event: T) {
        eventPublisher.onNext(event)
    }

}
