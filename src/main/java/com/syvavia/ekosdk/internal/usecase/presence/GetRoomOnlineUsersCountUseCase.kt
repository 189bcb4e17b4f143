package com.syvavia.ekosdk.internal.usecase.presence

import com.elvivik.socialcloud.sdk.core.data.presence.PresenceRepository
import io.reactivex.rxjava3.core.Single

class GetRoomOnlineUsersCountUseCase {

    /**
     * How many users are present in the room.
     */
    fun execute(roomId: String): Single<Int> {
        return PresenceRepository().getRoomOnlineUsersCount(roomId)
    }
}
