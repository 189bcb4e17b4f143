/*
 * Relays app events from publish to every observe subscriber through one shared subject,
 * delivering only events published after subscribing. A manual logout first sets the logging-out
 * state and clears comment counts, so subscribers already see that state.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.social.data.post.engine.PostCommentCountEngine

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class AppEventBus {
    private val eventPublisher: PublishSubject<AppEvent> = PublishSubject.create()

    fun observe(): Flowable<AppEvent> {
        // Consecutive equal events are collapsed per subscriber, so two ManualLogout publishes in
        // a row arrive once.
        return eventPublisher
            .toFlowable(BackpressureStrategy.BUFFER)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
    }

    fun publish(appEvent: AppEvent) {
        // Reset count when manually logging out.
        if (appEvent == AppEvent.ManualLogout) {
            CoreClient.setLogoutProcessState(LogoutProcessState.LOGGING_OUT)
            PostCommentCountEngine.clear()
        }
        eventPublisher.onNext(appEvent)
    }
}
