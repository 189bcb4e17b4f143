/*
 * Logs in either a user or an anonymous visitor and emits the resulting account. When a userId is
 * given, execute chains three steps: verifyUserId publishes ManualLogout if a different user is
 * active, waitForLogoutCompletion polls until no logout is running, and then LoggingIn is
 * published and SessionRepository.login runs. Without a userId, only the visitor login runs.
 * handleLoggingIn adds the account fetch and publishes success, termination or failure events on
 * the app bus and the lifecycle bus. Either bus may be null, and its events are then skipped.
 */
package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

internal class LoginUseCase {
    
    fun execute(
        appEventBus: AppEventBus?,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        userId: String?,
        displayName: String?,
        authToken: String?,
        authSignature: String?,
        authSignatureExpiresAt: DateTime?,
        isLegacyVersion: Boolean
    ): Single<EkoAccount> {
        // The steps after verifyUserId are wrapped in Completable.defer, so LoggingIn is published
        // and login starts only when the previous step completes on subscription, not when execute
        // is called. Without defer, LoggingIn would be published before ManualLogout.
        val loginCompletable = if (userId != null) {
            // Register user login flow (both legacy and modern)
            verifyUserId(appEventBus, userId)
                .andThen(Completable.defer { waitForLogoutCompletion() })
                .andThen(Completable.defer {
                    appEventBus?.publish(AppEvent.LoggingIn)
                    SessionRepository().login(userId, displayName, authToken, isLegacyVersion)
                })
        } else {
            // Anonymous visitor login flow (no userId)
            Completable.defer {
                appEventBus?.publish(AppEvent.LoggingIn)
                SessionRepository().loginVisitor(
                    displayName,
                    authSignature,
                    authSignatureExpiresAt
                )
            }
        }
        
        return handleLoggingIn(appEventBus, sessionLifeCycleEventBus, loginCompletable)
    }
    
    /**
     * Wait for any ongoing logout to complete before proceeding with login
     */
    private fun waitForLogoutCompletion(): Completable {
        // interval emits its first tick after 100 ms, so login waits at least that long even when
        // no logout is running. There is no timeout, so a state stuck at LOGGING_OUT keeps the
        // chain waiting.
        return Flowable.interval(100, TimeUnit.MILLISECONDS)
            .filter { CoreClient.getLogoutProcessState() != LogoutProcessState.LOGGING_OUT }
            .firstElement()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }
    
    /**
     * Verify if a new user is logging in while another user is active
     * If yes, trigger a manual logout of the previous user
     */
    private fun verifyUserId(appEventBus: AppEventBus?, userId: String): Completable {
        return Completable.fromCallable {
            val activeUserId = ActiveUserIdGetUseCase().execute()
            // An empty active id means nobody is logged in. A first login, or the same user
            // logging in again, therefore publishes nothing.
            if (activeUserId.isNotEmpty() && userId != activeUserId) {
                appEventBus?.publish(AppEvent.ManualLogout)
            }
        }
    }
    
    /**
     * Handle the login flow and post-login operations
     */
    private fun handleLoggingIn(
        appEventBus: AppEventBus?,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        loginCompletable: Completable
    ): Single<EkoAccount> {
        return loginCompletable
            .andThen(Single.defer { SessionRepository().getCurrentAccount() })
            .doOnSuccess { account ->
                appEventBus?.publish(AppEvent.LoginSuccess)
                sessionLifeCycleEventBus?.publish(SessionLifeCycle.Establish(account))
            }
            .doOnError { throwable ->
                val amityException = AmityException.fromThrowable(throwable)
                // Ban and unauthorized codes publish TerminationCodeReceive, and every other error
                // publishes LoginFail. doOnError only observes the error, so it still reaches the
                // subscriber.
                when (amityException.code) {
                    AmityError.USER_IS_GLOBAL_BANNED.code,
                    AmityError.UNAUTHORIZED_ERROR.code -> {
                        appEventBus?.publish(AppEvent.TerminationCodeReceive(amityException))
                    }
                    else -> appEventBus?.publish(AppEvent.LoginFail)
                }
            }
    }
}
