/*
 * Logs in with a JWT access token and picks a path based on whether the token's user is already
 * the active one. execute decodes the token and reads the active user id at call time, not on
 * subscription. A matching id goes to handleSameUserReAuth and anything else goes to
 * handleFreshOrDifferentUserLogin. The fresh path repeats LoginUseCase's sequence: publish
 * ManualLogout if another user is active, poll until no logout is running, publish LoggingIn, log
 * in, fetch the account and report the outcome through handleLoggingIn. The same-user path skips
 * those stages and never publishes LoggingIn, LoginSuccess or LoginFail.
 */
package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.core.util.JwtTokenDecoder
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

internal class LoginWithAccessTokenUseCase {
    
    fun execute(
        appEventBus: AppEventBus?,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        accessToken: String,
        authToken: String?,
        displayName: String?
    ): Single<EkoAccount> {
        // Decode JWT to extract claims
        val claims = try {
            // A token that fails to decode ends as a Single error without touching the session or
            // publishing any event.
            JwtTokenDecoder.decode(accessToken)
        } catch (e: Exception) {
            return Single.error(e)
        }
        
        val userId = claims.userId
        // The active user id is read eagerly here, so a user who logs out between execute and
        // subscription is still treated as active.
        val currentUserId = ActiveUserIdGetUseCase().execute()
        
        // For example, with active user "u1" and token user "u1" the re-auth path is taken. With
        // active user "" or "u2", the full login path is taken.
        return when {
            // Same user re-authentication - skip all logout stages
            currentUserId.isNotEmpty() && userId == currentUserId -> {
                handleSameUserReAuth(
                    appEventBus,
                    sessionLifeCycleEventBus,
                    accessToken,
                    authToken,
                    displayName,
                    userId,
                    claims.issuedAt,
                    claims.expiresAt
                )
            }
            
            // Fresh login or different user - perform normal login flow
            else -> {
                handleFreshOrDifferentUserLogin(
                    appEventBus,
                    sessionLifeCycleEventBus,
                    accessToken,
                    authToken,
                    displayName,
                    userId,
                    claims.issuedAt,
                    claims.expiresAt,
                    currentUserId
                )
            }
        }
    }
    
    /**
     * Handle same user re-authentication
     * Skips all logout stages and directly establishes new session
     */
    private fun handleSameUserReAuth(
        appEventBus: AppEventBus?,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        accessToken: String,
        authToken: String?,
        displayName: String?,
        userId: String,
        issuedAt: DateTime?,
        expiresAt: DateTime?
    ): Single<EkoAccount> {
        // On success only Establish is published, and on error only termination codes are
        // reported. Any other error reaches the subscriber with no LoginFail event.
        return SessionRepository()
            .loginWithAccessToken(
                userId,
                displayName,
                accessToken,
                authToken,
                issuedAt,
                expiresAt
            )
            .andThen(Single.defer { SessionRepository().getCurrentAccount() })
            .doOnSuccess { account ->
                sessionLifeCycleEventBus?.publish(SessionLifeCycle.Establish(account))
            }
            .doOnError { throwable ->
                // Handle termination codes
                val amityException = AmityException.fromThrowable(throwable)
                // These are the same two codes that handleLoggingIn treats as termination, checked
                // here with || instead of when.
                if (amityException.code == AmityError.USER_IS_GLOBAL_BANNED.code ||
                    amityException.code == AmityError.UNAUTHORIZED_ERROR.code
                ) {
                    appEventBus?.publish(AppEvent.TerminationCodeReceive(amityException))
                }
            }
    }
    
    /**
     * Handle fresh login or different user login
     * Performs full logout cascade if needed, then establishes new session
     */
    private fun handleFreshOrDifferentUserLogin(
        appEventBus: AppEventBus?,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        accessToken: String,
        authToken: String?,
        displayName: String?,
        userId: String,
        issuedAt: DateTime?,
        expiresAt: DateTime?,
        currentUserId: String
    ): Single<EkoAccount> {
        // Deferring waitForLogoutCompletion and the login block ensures the wait and the
        // repository call happen only after ManualLogout has been published. It also ensures they
        // run only once the logout state has left LOGGING_OUT.
        return verifyAndHandleUserChange(appEventBus, currentUserId)
            .andThen(Completable.defer { waitForLogoutCompletion() })
            .andThen(Completable.defer {
                // This is published at subscription time after the wait, so listeners see
                // LoggingIn only once no logout is running.
                appEventBus?.publish(AppEvent.LoggingIn)
                SessionRepository().loginWithAccessToken(
                    userId,
                    displayName,
                    accessToken,
                    authToken,
                    issuedAt,
                    expiresAt
                )
            })
            .let { loginCompletable ->
                handleLoggingIn(appEventBus, sessionLifeCycleEventBus, loginCompletable)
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
                // Ban and unauthorized errors publish TerminationCodeReceive, and any other error
                // publishes LoginFail. The re-auth path differs here, because it stays silent on
                // other errors.
                when (amityException.code) {
                    AmityError.USER_IS_GLOBAL_BANNED.code,
                    AmityError.UNAUTHORIZED_ERROR.code -> {
                        appEventBus?.publish(AppEvent.TerminationCodeReceive(amityException))
                    }
                    else -> appEventBus?.publish(AppEvent.LoginFail)
                }
            }
    }
    
    /**
     * Wait for any ongoing logout to complete before proceeding with login
     */
    private fun waitForLogoutCompletion(): Completable {
        // The first check comes after 100 ms and polling has no limit, so a logout state stuck at
        // LOGGING_OUT holds the login indefinitely.
        return Flowable.interval(100, TimeUnit.MILLISECONDS)
            .filter { CoreClient.getLogoutProcessState() != LogoutProcessState.LOGGING_OUT }
            .firstElement()
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }
    
    /**
     * Verify if a different user is logging in while another user is active
     * If yes, trigger a manual logout of the previous user
     */
    private fun verifyAndHandleUserChange(appEventBus: AppEventBus?, currentUserId: String): Completable {
        return Completable.fromCallable {
            // We only need to check if there's an active user
            // The caller ensures this is only called for different user logins
            if (currentUserId.isNotEmpty() && appEventBus != null) {
                appEventBus.publish(AppEvent.ManualLogout)
            }
        }
    }
}
