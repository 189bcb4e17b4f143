/*
 * Writes a room-list response into the local stores as one Completable, in this order: files,
 * users, user flags, room moderations (the explicit list, then those mapped from rooms plus child
 * rooms), child rooms, top-level rooms, and finally post notifications. The steps are chained with
 * andThen, so each starts only after the previous one completes, and any error stops the later
 * writes. Every null list in the DTO is read as empty.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.elvivik.socialcloud.sdk.dto.video.RoomListDto
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import io.reactivex.rxjava3.core.Completable

internal class RoomQueryPersister : QueryPersister<RoomListDto>() {

    override fun persist(dto: RoomListDto): Completable {
        return FileLocalDataStore().saveFiles(
            FileEntityMapper().map(dto.files ?: emptyList())
        ).andThen(
            UserLocalDataStore().saveUsers(
                UserEntityMapper().map(dto.users ?: emptyList())
            )
        ).andThen(
            UserFlagLocalDataStore().saveFlags(
                UserFlagEntityMapper().map(dto.users ?: emptyList())
            )
        ).andThen(
            RoomModerationLocalDataStore().saveModerations(
                RoomModerationEntityMapper().map(dto.roomModerations ?: emptyList())
            )
        ).andThen(
            RoomModerationLocalDataStore().saveModerations(
                RoomModerationEntityMapper().mapFromRooms((dto.rooms ?: emptyList()) + (dto.roomChildren ?: emptyList()))
            )
        ).andThen(
            RoomLocalDataStore().saveRooms(
                RoomEntityMapper().map(dto.roomChildren ?: emptyList())
            )
        ).andThen(
            RoomLocalDataStore().saveRooms(
                RoomEntityMapper().map(dto.rooms ?: emptyList())
            )
        ).andThen(
            Completable.defer {
                // Deferred so the post filter runs at subscription time, after both room saves.
                // Only entries of dto.rooms whose referenceType is "post" and whose referenceId is
                // non-null count. For example, rooms A(post, p1), B(post, null) and C(null) notify
                // p1 alone, and child rooms never cause a notification.
                Completable.fromAction {
                    // Notify the posts that the saved rooms belong to
                    dto.rooms?.filter { it.referenceType != null && it.referenceType == "post"}?.mapNotNull { it.referenceId }?.forEach { postId ->
                        PostLocalDataStore().notifyPost(postId)
                    }
                }
            }
        )
    }
}
