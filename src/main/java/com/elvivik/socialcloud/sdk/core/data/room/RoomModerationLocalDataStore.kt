/*
 * Saves and looks up room moderation rows through UserDatabase. The save is deferred until
 * subscription and skips empty lists. Both getters query on the calling thread and return null
 * when no row matches.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import com.elvivik.socialcloud.sdk.entity.video.room.RoomModerationEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class RoomModerationLocalDataStore {

    fun saveModerations(moderations: List<RoomModerationEntity>): Completable {
        return Completable.fromAction {
            if (moderations.isNotEmpty()) {
                UserDatabase.get().roomModerationDao().save(moderations)
            }
        }
    }

    /**
     * Unlike RoomLocalDataStore.getRoom, it switches to no IO thread.
     */
    fun getModeration(moderationId: String): RoomModerationEntity? {
        return UserDatabase.get().roomModerationDao().getByIdNow(moderationId)
    }

    fun getModerationByRoomId(roomId: String): RoomModerationEntity? {
        return UserDatabase.get().roomModerationDao().getByRoomIdNow(roomId)
    }
}
