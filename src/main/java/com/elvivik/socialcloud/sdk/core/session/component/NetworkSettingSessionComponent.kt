/*
 * Fetches module settings once per session, on whichever comes first: establish or a change to
 * SessionState.Established. The AtomicBoolean fetched works as a one-shot latch. compareAndSet
 * lets only one caller start the fetch, destroy reopens the latch for the next session, and a
 * failed sync also reopens it so that a later Established state can retry.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.data.settings.network.module.ModuleSettingsRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.data.model.EkoAccount

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class NetworkSettingSessionComponent(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val TAG = "AmityModuleEntitlement"
    }

    /**
     * True once a fetch has started for this session and has not failed; false means the next
     * trigger may fetch.
     */
    private val fetched = AtomicBoolean(false)

    override fun onSessionStateChange(sessionState: SessionState) {
        // Both triggers share the latch, so if establish is followed by Established, only one sync
        // runs, because the second compareAndSet finds true.
        if (sessionState is SessionState.Established && fetched.compareAndSet(false, true)) {
            AmityLog.tag(TAG).d("session established: fetching module settings")
            this.fetchModuleSettings()
        }
    }

    override fun establish(account: EkoAccount) {
        if (fetched.compareAndSet(false, true)) {
            AmityLog.tag(TAG).d("establish: fetching module settings")
            this.fetchModuleSettings()
        }
    }

    override fun handleTokenExpire() {
    }

    override fun destroy() {
        fetched.set(false)
    }

    private fun fetchModuleSettings() {
        ModuleSettingsRepository()
            .syncModuleSettings()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { AmityLog.tag(TAG).d("module settings row written") },
                {
                    AmityLog.tag(TAG).e("module settings fetch failed: %s", it.toString())
                    // Reset so a future SessionState.Established can retry.
                    fetched.set(false)
                }
            )
    }
}
