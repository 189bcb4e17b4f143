package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A part of the SDK that lives with the session: it is told when a session is established for an
 * account, when the session ends, when the access token expires and when the state changes.
 */
abstract class SessionComponent(
    protected val sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    protected val sessionStateEventBus: SessionStateEventBus
) {

    init {
        sessionLifeCycleEventBus.observe()
            .doOnNext { lifeCycle ->
                when (lifeCycle) {
                    is SessionLifeCycle.Establish -> establish(lifeCycle.account)
                    SessionLifeCycle.Destroy -> destroy()
                    SessionLifeCycle.HandleTokenExpire -> handleTokenExpire()
                }
            }
            .subscribe()
        // On io, so a replayed state does not reach the subclass before its own fields are set.
        sessionStateEventBus.observe()
            .subscribeOn(Schedulers.io())
            .doOnNext { onSessionStateChange(it) }
            .subscribe()
    }

    open fun onSessionStateChange(sessionState: SessionState) {}

    open fun establish(account: EkoAccount) {}

    open fun destroy() {}

    open fun handleTokenExpire() {}
}
