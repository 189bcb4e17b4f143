/*
 * Writes one page of a room-list response into the local database as one sequential Completable
 * chain: files, users, user flags, moderation records, child rooms, then rooms. Each andThen step
 * is subscribed only after the previous one completes, so an error in any save skips all later
 * saves and is passed to the subscriber. Every nullable list in the DTO is replaced by an empty
 * list, which the data stores treat as nothing to write.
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
import io.reactivex.rxjava3.core.Completable

internal class RoomListQueryPersister : QueryPersister<RoomListDto>() {

    override fun persist(dto: RoomListDto): Completable {
        // The users list is mapped twice, once into user entities and once into flag entities.
        // Moderations are saved in two passes: first the standalone roomModerations list, then the
        // inline moderation blocks of both rooms and roomChildren, which are written after it.
        // Child rooms are saved before rooms.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users ?: emptyList())))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users ?: emptyList())))
            .andThen(RoomModerationLocalDataStore().saveModerations(RoomModerationEntityMapper().map(dto.roomModerations ?: emptyList())))
            .andThen(RoomModerationLocalDataStore().saveModerations(
                RoomModerationEntityMapper().mapFromRooms((dto.rooms ?: emptyList()) + (dto.roomChildren ?: emptyList()))
            ))
            .andThen(RoomLocalDataStore().saveRooms(RoomEntityMapper().map(dto.roomChildren ?: emptyList())))
            .andThen(RoomLocalDataStore().saveRooms(RoomEntityMapper().map(dto.rooms ?: emptyList())))
    }
}
