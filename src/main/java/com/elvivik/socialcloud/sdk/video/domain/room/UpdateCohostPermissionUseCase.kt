/*
 * Forwards a change to whether a cohost may manage product tags to the repository. The
 * repository's Completable is returned unchanged, with no composing or caching here.
 */
package com.elvivik.socialcloud.sdk.video.domain.room

import com.elvivik.socialcloud.sdk.core.data.room.RoomRepository
import io.reactivex.rxjava3.core.Completable

class UpdateCohostPermissionUseCase {
    fun execute(
        roomId: String,
        cohostUserId: String,
        canManageProductTags: Boolean,
    ): Completable {
        return RoomRepository().updateCohostPermissions(roomId, cohostUserId, canManageProductTags)
    }
}
