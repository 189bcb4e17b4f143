/*
 * Ties local database upkeep to the session lifecycle. On establish it deletes locally inactive
 * channels and marks the remaining active channels as not reading, and on destroy it clears the
 * database through ClearDatabaseUseCase. Both jobs are started on the IO scheduler without being
 * awaited, so callers return before the work finishes. State changes and token expiry are ignored.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.domain.session.ClearDatabaseUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class DatabaseSessionComponent(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    override fun onSessionStateChange(sessionState: SessionState) {
    }

    override fun establish(account: EkoAccount) {
        Completable.fromAction {
            UserDatabase.get().channelDao().deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading()
        }.subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun handleTokenExpire() {
    }

    override fun destroy() {
        ClearDatabaseUseCase().execute()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
