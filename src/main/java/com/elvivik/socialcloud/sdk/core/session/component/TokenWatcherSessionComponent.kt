/*
 * Watches the current account's token and turns its expiry state into app events. Each establish
 * drops the old subscriptions and starts three triggers for the same check: the session becoming
 * Established, a renew-success event and a one-minute timer. The check loads the current account
 * and asks TokenVerifier for a result. It then publishes the about-to-expire or expired events
 * that the renewal component listens for. destroy disposes the triggers.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import android.util.Log
import com.elvivik.socialcloud.sdk.core.domain.session.GetCurrentAccountUseCase
import com.elvivik.socialcloud.sdk.core.session.TokenVerifier
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TokenWatcherSessionComponent(
    private val appEventBus: AppEventBus,
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * Holds the three trigger subscriptions; it is replaced on every establish.
     */
    var compositeDisposable = CompositeDisposable()

    override fun establish(account: EkoAccount) {
        disposeSubscription()
        // A disposed CompositeDisposable immediately disposes anything later added to it, so a
        // fresh one is needed before the new subscriptions are added.
        compositeDisposable = CompositeDisposable()
        observeSessionState()
        observeAppEvent()
        startTokenWatcherInterval()
    }

    override fun destroy() {
        disposeSubscription()
    }

    private fun checkAccessTokenExpiration() {
        // Each check is its own subscription and is not added to compositeDisposable, so a check
        // already running completes even after destroy.
        GetCurrentAccountUseCase().execute()
            .doOnSuccess { currentAccount ->
                val verifyResult = TokenVerifier.checkExpiration(currentAccount)
                Log.e("SSM3","token verification result: $verifyResult")
                // Results other than ABOUT_TO_EXPIRE and EXPIRED publish nothing. Repeated
                // publishes while a renewal runs are rejected by the renewal component's own
                // guard.
                when (verifyResult) {
                    TokenVerifier.Result.ABOUT_TO_EXPIRE -> {
                        appEventBus.publish(AppEvent.TokenAboutToExpire)
                    }
                    TokenVerifier.Result.EXPIRED -> {
                        appEventBus.publish(AppEvent.TokenExpire)
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun observeSessionState() {
        compositeDisposable.add(
            sessionStateEventBus.observe()
                .doOnNext { sessionState ->
                    when (sessionState) {
                        SessionState.Established -> {
                            // Checks right after the session is established instead of waiting for
                            // the first timer tick.
                            checkAccessTokenExpiration()
                        }
                        else -> {
                            //Do nothing
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    private fun observeAppEvent() {
        val appEventDisposable = appEventBus.observe()
            .filter { it is AppEvent.TokenRenewSuccess }
            .doOnNext {
                // Rechecks after a renewal so the new token's state is seen without waiting for
                // the timer.
                checkAccessTokenExpiration()
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        compositeDisposable.add(appEventDisposable)
    }

    private fun startTokenWatcherInterval() {
        // Periodic check, once a minute
        compositeDisposable.add(
            Flowable.interval(1, TimeUnit.MINUTES, Schedulers.io())
                .doOnNext {
                    checkAccessTokenExpiration()
                }
                .subscribe()
        )
    }

    private fun disposeSubscription() {
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    override fun handleTokenExpire() {
        // Do nothing.
    }

    override fun onSessionStateChange(sessionState: SessionState) {
        // Do nothing.
    }
}
