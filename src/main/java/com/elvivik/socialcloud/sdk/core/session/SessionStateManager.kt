package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Turns what happens to the session (app events) into its state: signing in makes it
 * Establishing, a successful sign-in or renewal Established, a failed sign-in or a logout
 * NotLoggedIn, and a termination code from the server Terminated. A logout or a termination
 * ends the session for its components; a logout also logs the account out.
 */
internal class SessionStateManager(
    appEventBus: AppEventBus,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    private val sessionStateEventBus: SessionStateEventBus
) {

    init {
        if (sessionStateEventBus.getCurrentEvent() == null) {
            sessionStateEventBus.publish(SessionState.NotLoggedIn)
        }
        appEventBus.observe()
            .doOnNext(::onAppEvent)
            .subscribe()
    }

    fun getSessionState(): SessionState =
        sessionStateEventBus.getCurrentEvent() ?: SessionState.NotLoggedIn

    private fun onAppEvent(event: AppEvent) {
        when (event) {
            AppEvent.LoggingIn -> sessionStateEventBus.publish(SessionState.Establishing)
            AppEvent.LoginSuccess,
            AppEvent.TokenRenewSuccess -> sessionStateEventBus.publish(SessionState.Established)
            AppEvent.LoginFail -> sessionStateEventBus.publish(SessionState.NotLoggedIn)
            AppEvent.TokenExpire -> sessionLifeCycleEventBus.publish(SessionLifeCycle.HandleTokenExpire)
            AppEvent.TokenAboutToExpire -> Unit
            is AppEvent.TerminationCodeReceive -> {
                sessionStateEventBus.publish(SessionState.Terminated(event.exception))
                sessionLifeCycleEventBus.publish(SessionLifeCycle.Destroy)
            }
            AppEvent.ManualLogout -> logout()
        }
    }

    private fun logout() {
        sessionLifeCycleEventBus.publish(SessionLifeCycle.Destroy)
        SessionRepository().clearData()
            .doOnError { CoreClient.setLogoutProcessState(LogoutProcessState.IDLE) }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe { sessionStateEventBus.publish(SessionState.NotLoggedIn) }
    }
}
