/*
 * A state change to Established and an establish life-cycle event both trigger the same fetch; the
 * fetched flag lets only the first run, and destroy or a failed fetch clears it so a later event
 * tries again.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.domain.networksettings.GetUserSettingsUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches the network's user settings (whether users may change their display name) once a
 * session is established, so that they are stored for the session.
 */
class UserSettingSessionComponent(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    private val fetched = AtomicBoolean(false)

    override fun onSessionStateChange(sessionState: SessionState) {
        if (sessionState is SessionState.Established) fetchUserSettings()
    }

    override fun establish(account: EkoAccount) {
        fetchUserSettings()
    }

    /**
     * Token expiry needs nothing here; settings already fetched stay marked.
     */
    override fun handleTokenExpire() {
    }

    override fun destroy() {
        fetched.set(false)
    }

    private fun fetchUserSettings() {
        // compareAndSet makes check-and-mark atomic, since state changes arrive on io while
        // establish runs on whichever thread publishes the life cycle.
        if (!fetched.compareAndSet(false, true)) return
        // Only the first emission is awaited; an empty stream ends in an error and clears the flag
        // like any failure.
        GetUserSettingsUseCase().execute()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { AmityLog.tag(TAG).d("user settings stored") },
                {
                    AmityLog.tag(TAG).e("user settings fetch failed: %s", it.toString())
                    fetched.set(false)
                }
            )
    }

    private companion object {
        const val TAG = "AmityUserSettings"
    }
}
