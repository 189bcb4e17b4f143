/*
 * Signals visitor usage-limit hits, tagging each with the current user id and rate-limiting
 * delivery.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.session.AmityVisitorUsageLimitEvent

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

object VisitorUsageLimitEventBus {

    private val subject = PublishSubject.create<AmityVisitorUsageLimitEvent>()

    /**
     * throttleFirst passes the first event, then drops others for two seconds; events at 0s, 1s
     * and 2.5s deliver 0s and 2.5s.
     */
    fun observe(): Flowable<AmityVisitorUsageLimitEvent> =
        subject
            .toFlowable(BackpressureStrategy.LATEST)
            .throttleFirst(2, TimeUnit.SECONDS)

    fun publish() {
        val userId = AmityCoreClient.getUserId()
        subject.onNext(AmityVisitorUsageLimitEvent(userId))
    }
}
