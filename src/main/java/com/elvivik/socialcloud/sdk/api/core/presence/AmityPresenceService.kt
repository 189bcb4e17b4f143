/*
 * Handles presence settings and heartbeats. Enable, disable and the setting query each create a
 * new use case, while heartbeat calls go to the injected sync engine. When that engine is null,
 * the start methods return Completable.never(), which neither completes nor errors, and the stop
 * methods do nothing.
 */
package com.elvivik.socialcloud.sdk.api.core.presence

import com.elvivik.socialcloud.sdk.core.presence.PresenceSyncEngine
import com.syvavia.ekosdk.internal.usecase.presence.DisablePresenceUseCase
import com.syvavia.ekosdk.internal.usecase.presence.EnablePresenceUseCase
import com.syvavia.ekosdk.internal.usecase.presence.GetPresenceUserSettingUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AmityPresenceService(
    private val presenceSyncEngine: PresenceSyncEngine?
) {

    fun enable(): Completable {
        return EnablePresenceUseCase().execute()
    }

    fun disable(): Completable {
        // The heartbeat stops as soon as disable is called, even if the returned Completable is
        // never subscribed.
        presenceSyncEngine?.stopHeartbeat()
        return DisablePresenceUseCase().execute()
    }

    fun isEnabled(): Single<Boolean> {
        return GetPresenceUserSettingUseCase().execute()
    }

    fun startHeartbeat(): Completable {
        return presenceSyncEngine?.startHeartbeat() ?: Completable.never()
    }

    fun stopHeartbeat() {
        presenceSyncEngine?.stopHeartbeat()
    }

    internal fun startRoomHeartbeat(roomId: String): Completable {
        return presenceSyncEngine?.startRoomHeartbeat(roomId) ?: Completable.never()
    }

    internal fun stopRoomHeartbeat() {
        presenceSyncEngine?.stopRoomHeartbeat()
    }
}
