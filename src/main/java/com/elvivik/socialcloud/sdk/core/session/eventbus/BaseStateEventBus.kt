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
open class BaseStateEventBus<T: Any> {
    /**
     * Volatile so observe() on another thread reads the latest value set by publish().
     */
    @Volatile
    var currentEvent: T? = null
        private set
    private val eventPublisher: PublishProcessor<T> = PublishProcessor.create()


    /**
     * Replays the current event first if there is one; otherwise subscription happens on Schedulers.io().
     */
    fun observe(): Flowable<T> {
        return currentEvent
            ?.let{
                // Subscribers get the stored event first, then every later live event.
                eventPublisher.startWithItem(it)
            }?: run {
                eventPublisher
                    .onBackpressureLatest()
                    .subscribeOn(Schedulers.io())
        }
    }

    fun publish(event: T) {
        // Stored before emitting, so any observer created afterwards starts with this event.
        currentEvent = event
        eventPublisher.onNext(event)
    }

}
