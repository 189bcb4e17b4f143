package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One renewal of the current account's access token. The app answers it once: with a new auth
 * token (the account's token is renewed with it and the session is established again) or by
 * saying it has none. Once invalidated, answers are ignored.
 */
internal class AccessTokenRenewalImpl(
    @Suppress("UNUSED_PARAMETER") appEventBus: AppEventBus,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    private val onRenewSuccess: () -> Unit,
    private val onRenewError: (Throwable) -> Unit,
    private val onForceLogout: () -> Unit
) : AccessTokenRenewal {

    @Volatile
    private var isValid = true

    override fun renewWithAuthToken(authToken: String) {
        if (!isValid) return
        val repository = SessionRepository()
        repository.getCurrentAccount()
            .flatMap { account ->
                repository.renewToken(account, null, authToken, null, null, false)
                    .andThen(repository.getCurrentAccount())
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ account ->
                if (isValid) {
                    sessionLifeCycleEventBus.publish(SessionLifeCycle.Establish(account))
                    onRenewSuccess()
                }
            }, { error ->
                if (isValid) onRenewError(error)
            })
    }

    override fun unableToRetrieveAuthToken() {
        if (isValid) onForceLogout()
    }

    fun invalidate() {
        isValid = false
    }
}
