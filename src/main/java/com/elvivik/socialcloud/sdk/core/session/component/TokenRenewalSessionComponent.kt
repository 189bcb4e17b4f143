/*
 * Listens on the app event bus for token about-to-expire and expired events and starts at most one
 * renewal at a time. The login method picks the path. For access-token login, it asks the
 * registered handler for a new token on an IO coroutine and submits a fresh access-token login.
 * Otherwise, it builds a renewal object and hands it to the session handler. Both paths publish a
 * renew-success event or, for global-ban and unauthorized codes, a termination event. The shared
 * currentRenewal and lastFailedDateTime fields gate new attempts, and an attempt holds that gate
 * until finishCurrentRenewal or unableToRenewWithCurrentRenewal clears it.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserIdGetUseCase
import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewalImpl
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.session.LoginMethod
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Token Renewal Session Component
 *
 * Renews the access token when the token is about to expire or has expired.
 * accessTokenLogin renews through the AccessTokenHandler, sdkLogin through the SessionHandler.
 * Terminal errors publish TerminationCodeReceive.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class TokenRenewalSessionComponent(
    private val appEventBus: AppEventBus,
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val TAG = "TokenRenewalSessionComponent"
    }

    // ── Renewal state ─────────────────────────────────────────────────────────
    private var currentRenewal: AccessTokenRenewalImpl? = null
    /**
     * Starts about 999 days in the past, so the ten-minute cooldown in canInitiateRenewal is
     * already over and the first expiry event can start a renewal.
     */
    private var lastFailedDateTime: DateTime = DateTime.now().minus(Duration.standardDays(999))

    /**
     * Set from outside this class; on the non-access-token path it receives the renewal object
     * through sessionWillRenewAccessToken.
     */
    var sessionHandler: SessionHandler? = null

    init {
        // Subscribing in init means expiry events are handled from construction on, independent of
        // establish and destroy, which do nothing here.
        observeTokenEvent()
    }

    override fun destroy() {}

    override fun establish(account: EkoAccount) {}

    override fun onSessionStateChange(sessionState: SessionState) {}

    /**
     * Clears any renewal in progress and resets the cooldown, so the next expiry event may start a
     * new attempt at once.
     */
    override fun handleTokenExpire() {
        finishCurrentRenewal()
    }

    // ── Observe EventBus ──────────────────────────────────────────────────────

    private fun observeTokenEvent() {
        // Both event types go through the same routing; only the expired flag differs.
        appEventBus.observe()
            .filter { it is AppEvent.TokenAboutToExpire || it is AppEvent.TokenExpire }
            .doOnNext { event ->
                initiateRenewalIfNeeded(isTokenExpired = event is AppEvent.TokenExpire)
            }.subscribe()
    }

    // ── Renewal routing ───────────────────────────────────────────────────────

    private fun initiateRenewalIfNeeded(isTokenExpired: Boolean = false) {
        // Skips when a renewal is already held or the last recorded failure was under ten minutes
        // ago.
        if (!canInitiateRenewal()) return

        // Any login method other than ACCESS_TOKEN takes the session-handler path.
        if (CoreClient.getLoginMethod() == LoginMethod.ACCESS_TOKEN) {
            // AccessTokenLogin path: use AccessTokenHandler
            initiateAccessTokenHandlerRenewal(isTokenExpired)
        } else {
            // SdkAuth path: delegate to SessionHandler
            initiateSessionHandlerRenewal()
        }
    }

    /**
     * AccessTokenLogin renewal path.
     * Fetches a new token via AccessTokenHandler and submits loginWithAccessToken.
     * Does NOT publish TokenRenewSuccess on failure.
     */
    @Suppress("DEPRECATION")
    private fun initiateAccessTokenHandlerRenewal(isTokenExpired: Boolean) {
        val handler = CoreClient.getAccessTokenHandler()
        // A missing handler is treated as terminal and publishes HANDLER_NOT_SET. No renewal or
        // failure time is recorded, so the next expiry event reaches this point again and
        // publishes again.
        if (handler == null) {
            // Handler is missing when renewal is triggered: the error is HANDLER_NOT_SET
            // Log the specific error and publish the appropriate termination code
            AmityLog.e(TAG, "AccessTokenHandler not set for accessToken login. Per spec REQ-039: HANDLER_NOT_SET")
            val handlerError = com.elvivik.socialcloud.sdk.model.core.error.AmityException.create(
                "AccessTokenHandler not registered. Call setAccessTokenHandler() before loginWithAccessToken().",
                null,
                AmityError.HANDLER_NOT_SET
            )
            appEventBus.publish(AppEvent.TerminationCodeReceive(handlerError))
            return
        }

        val userId = ActiveUserIdGetUseCase().execute()
        // Without a user id the handler cannot be asked for a token. This returns before
        // currentRenewal is set, leaving no gate or cooldown behind.
        if (userId.isEmpty()) {
            AmityLog.e(TAG, "No active userId found. Token renewal skipped.")
            return
        }

        // Storing the renewal before launching the coroutine makes canInitiateRenewal reject
        // further events while the token fetch runs. Its callbacks use the same
        // terminal-versus-transient split as the submit handlers below.
        currentRenewal = AccessTokenRenewalImpl(
            appEventBus,
            sessionLifeCycleEventBus,
            onRenewSuccess = {
                // Renewal completed successfully
                appEventBus.publish(AppEvent.TokenRenewSuccess)
                finishCurrentRenewal()
            },
            onRenewError = { throwable ->
                val renewError = AmityException.fromThrowable(throwable)
                when (renewError.code) {
                    // Global-ban and unauthorized codes end the session through a termination
                    // event; any other code is treated as retryable after the cooldown.
                    AmityError.USER_IS_GLOBAL_BANNED.code,
                    AmityError.UNAUTHORIZED_ERROR.code -> {
                        // Terminal error — publish TerminationCodeReceive
                        appEventBus.publish(AppEvent.TerminationCodeReceive(renewError))
                        finishCurrentRenewal()
                    }
                    else -> {
                        // Transient error — log and wait
                        unableToRenewWithCurrentRenewal(throwable)
                    }
                }
            },
            onForceLogout = {
                unableToRenewWithCurrentRenewal()
            }
        )

        // Launch the async token fetch and SDK submit
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null token is turned into a TOKEN_RENEWAL_FAILED exception so it reaches the
                // catch block below and starts the cooldown.
                val newToken = handler.onTokenRenew(userId)
                    ?: throw AmityException.create("AccessTokenHandler gave no token", null, AmityError.TOKEN_RENEWAL_FAILED)
                val sessionBuilder = CoreClient.loginWithAccessToken(newToken)
                // The outcome is handled in doOnComplete and doOnError; the empty subscribe
                // lambdas only start the completable and absorb the error after doOnError has run.
                sessionBuilder.build().submit()
                    .doOnComplete {
                        // Successful re-login
                        appEventBus.publish(AppEvent.TokenRenewSuccess)
                        finishCurrentRenewal()
                    }
                    .doOnError { error ->
                        val renewError = AmityException.fromThrowable(error)
                        // Example: an UNAUTHORIZED_ERROR code publishes termination and clears the
                        // cooldown. Any other code records the failure time instead, blocking new
                        // attempts for ten minutes.
                        when (renewError.code) {
                            AmityError.USER_IS_GLOBAL_BANNED.code,
                            AmityError.UNAUTHORIZED_ERROR.code -> {
                                appEventBus.publish(AppEvent.TerminationCodeReceive(renewError))
                                finishCurrentRenewal()
                            }
                            else -> {
                                unableToRenewWithCurrentRenewal()
                            }
                        }
                    }
                    .subscribe({}, {})
            } catch (e: Exception) {
                // Handler exceptions, the null-token exception and failures while building the
                // login all land here. They count as a transient failure that starts the cooldown,
                // not as termination.
                AmityLog.e(TAG, "AccessTokenHandler.onTokenRenew failed: ${e.message}")
                // Do NOT publish TokenRenewSuccess on failure
                unableToRenewWithCurrentRenewal()
            }
        }
    }

    /**
     * SdkAuth renewal path: hands the renewal to the SessionHandler.
     */
    private fun initiateSessionHandlerRenewal() {
        val renewal = AccessTokenRenewalImpl(
            appEventBus,
            sessionLifeCycleEventBus,
            onRenewSuccess = {
                appEventBus.publish(AppEvent.TokenRenewSuccess)
                finishCurrentRenewal()
            },
            onRenewError = { throwable ->
                val nonRenewableErrorCodes = listOf(
                    AmityError.USER_IS_GLOBAL_BANNED.code,
                    AmityError.UNAUTHORIZED_ERROR.code
                )
                val renewError = AmityException.fromThrowable(throwable)
                if (renewError.code in nonRenewableErrorCodes) {
                    appEventBus.publish(AppEvent.TerminationCodeReceive(renewError))
                    finishCurrentRenewal()
                } else {
                    // unable to renew the token with current renewal
                    unableToRenewWithCurrentRenewal(throwable)
                }
            },
            onForceLogout = {
                unableToRenewWithCurrentRenewal()
            }
        )
        // The renewal is recorded before the handler is told. If the order were swapped, a handler
        // that calls back synchronously would make finishCurrentRenewal clear nothing, and the
        // renewal stored afterward would block all later attempts.
        initiateRenewal(renewal)
        sessionHandler?.sessionWillRenewAccessToken(renewal)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun initiateRenewal(renewal: AccessTokenRenewalImpl) {
        this.currentRenewal = renewal
    }

    private fun canInitiateRenewal(): Boolean {
        if (currentRenewal != null) return false
        val coolingDuration = Duration.standardMinutes(10L)
        // Example: a failure recorded at minute 0 blocks events until minute 10. After
        // finishCurrentRenewal the stored time is about 999 days back, so this check passes at
        // once.
        if (DateTime.now().isBefore(lastFailedDateTime.plus(coolingDuration))) return false
        return true
    }

    /**
     * Failure exit: drops the renewal and stamps the current time, which starts the ten-minute
     * cooldown.
     */
    private fun unableToRenewWithCurrentRenewal(throwable: Throwable? = null) {
        AmityLog.tag(TAG).e(
            throwable,
            "Token renewal did not complete. " +
                "Realtime stays disconnected until the next successful renewal or a fresh login."
        )
        currentRenewal?.invalidate()
        currentRenewal = null
        lastFailedDateTime = DateTime.now()
    }

    /**
     * Success or terminal exit: drops the renewal and pushes the failure time back about 999 days,
     * so no cooldown applies to the next attempt.
     */
    internal fun finishCurrentRenewal() {
        currentRenewal?.invalidate()
        currentRenewal = null
        lastFailedDateTime = DateTime.now().minus(Duration.standardDays(999))
    }
}
