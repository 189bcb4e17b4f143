package com.elvivik.socialcloud.sdk.core.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Sends the presence heartbeats of the active user, and of the user in one room, at the interval
 * the network's presence settings give, once started and until stopped or the session ends.
 */
class PresenceSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val TAG = "PresenceSyncEngine"
        private const val NETWORK = "network"
        private const val ROOM = "room"
    }

    /**
     * The running heartbeats: the user's (NETWORK) and the user's in a room (ROOM).
     */
    private val heartbeats = ConcurrentHashMap<String, Disposable>()

    fun startHeartbeat(): Completable {
        return startBeating(NETWORK, PresenceRepository().getPresenceNetworkSetting()) {
            PresenceRepository().sendPresenceHeartbeat()
        }
    }

    fun stopHeartbeat() {
        heartbeats.remove(NETWORK)?.dispose()
    }

    fun startRoomHeartbeat(roomId: String): Completable {
        return startBeating(ROOM, PresenceRepository().getPresenceRoomSetting()) {
            PresenceRepository().sendRoomPresenceHeartbeat(roomId)
        }
    }

    fun stopRoomHeartbeat() {
        heartbeats.remove(ROOM)?.dispose()
    }

    /**
     * Reads the setting, then sends a heartbeat at once and after each interval; a failed
     * heartbeat is logged and the next one is still sent.
     */
    private fun startBeating(key: String, setting: Single<PresenceConfig>, send: () -> Completable): Completable {
        return setting.flatMapCompletable { config ->
            if (!config.enabled || config.heartbeatInterval <= 0) {
                Completable.error(
                    AmityException.create("Presence is turned off for the network", null, AmityError.PERMISSION_DENIED)
                )
            } else {
                Completable.fromAction {
                    val beating = Flowable.interval(0, config.heartbeatInterval.toLong(), TimeUnit.MILLISECONDS, Schedulers.io())
                        .concatMapCompletable {
                            send().doOnError { AmityLog.tag(TAG).e(it, "presence heartbeat failed") }.onErrorComplete()
                        }
                        .subscribe()
                    heartbeats.put(key, beating)?.dispose()
                }
            }
        }
    }

    override fun destroy() {
        stopHeartbeat()
        stopRoomHeartbeat()
    }
}
