/*
 * Ties presence calls to one room id. Heartbeats go through the shared service from
 * AmityCoreClient.presence(). Online counts and snapshots are fetched by room id, and
 * observeOnlineUsersCount polls the count on a timer.
 */
package com.elvivik.socialcloud.sdk.api.core.presence

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.core.presence.AmityOnlineUsersSnapshot
import com.syvavia.ekosdk.internal.usecase.presence.GetRoomOnlineUsersCountUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class AmityRoomPresenceRepository(
    val roomId: String
) {

    class Builder {
        /**
         * The builder keeps no state; roomId builds the repository at once.
         */
        fun roomId(roomId: String): AmityRoomPresenceRepository {
            return AmityRoomPresenceRepository(roomId = roomId)
        }
    }

    fun startHeartbeat(): Completable {
        return AmityCoreClient.presence().startRoomHeartbeat(roomId)
    }

    fun stopHeartbeat() {
        // No room id is passed on, so this stops the shared service's room heartbeat whichever
        // room started it.
        AmityCoreClient.presence().stopRoomHeartbeat()
    }

    fun observeOnlineUsersCount(
        interval: Long = 15
    ): Flowable<Int> {
        // The first fetch runs at once, then every interval seconds; with the default 15, fetches
        // start at 0, 15, 30 and so on. flatMapSingle does not wait for one fetch to finish before
        // starting the next, so counts may arrive out of order.
        return Flowable.interval(0, interval, TimeUnit.SECONDS).flatMapSingle {
            GetRoomOnlineUsersCountUseCase().execute(roomId)
        }
    }

    fun getOnlineUsersCount(): Single<Int> {
        return GetRoomOnlineUsersCountUseCase().execute(roomId)
    }

    fun getOnlineUsersSnapshot(): Single<AmityOnlineUsersSnapshot> {
        return AmityOnlineUsersSnapshot.createByRoomId(roomId)
    }
}
