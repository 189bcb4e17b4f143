/*
 * Runs the analytics sync loop as a SessionComponent: state changes from the bus start or stop one
 * interval subscription held in syncing, and destroy stops it too. start and stop synchronize on
 * the engine, so a state change racing destroy cannot leave two loops.
 */
package com.elvivik.socialcloud.sdk.core.engine.analytics

import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * While a session is established, sends the recorded analytics events at a fixed interval: the
 * high-priority ones first, then the low-priority ones. A failed round is logged and the events
 * stay stored for the next one.
 */
class AnalyticsEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    private var syncing: Disposable? = null

    override fun onSessionStateChange(sessionState: SessionState) {
        // Every state other than Established, including Establishing and Terminated, stops
        // sending.
        if (sessionState is SessionState.Established) start() else stop()
    }

    override fun destroy() {
        stop()
    }

    @Synchronized
    private fun start() {
        // A live loop is kept, so a repeated Established state does not restart the timer.
        if (syncing?.isDisposed == false) return
        // The first round runs one interval (10 seconds) after start, not at once;
        // concatMapCompletable waits for a round to finish before starting the next.
        syncing = Flowable.interval(SYNC_INTERVAL_SECONDS, SYNC_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .concatMapCompletable {
                // LOW is sent only after HIGH succeeds; swallowing the error keeps the interval
                // alive instead of ending the loop.
                AnalyticsRepository().syncEvents(AnalyticsEventSyncPriority.HIGH)
                    .flatMap { AnalyticsRepository().syncEvents(AnalyticsEventSyncPriority.LOW) }
                    .ignoreElement()
                    .doOnError { AmityLog.tag(TAG).e(it, "analytics events not sent") }
                    .onErrorComplete()
            }
            .subscribe()
    }

    @Synchronized
    private fun stop() {
        syncing?.dispose()
        syncing = null
    }

    private companion object {
        const val TAG = "AnalyticsEngine"
        const val SYNC_INTERVAL_SECONDS = 10L
    }
}
