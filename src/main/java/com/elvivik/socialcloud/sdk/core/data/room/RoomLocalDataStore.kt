/*
 * Gives access to the room tables of UserDatabase for saving, reading, observing, paging and
 * deleting rooms. Writes are wrapped in Completable.fromAction, so they run only when subscribed,
 * and on whatever scheduler the caller picks. getRoom and getRoomsByIds are blocking: they run the
 * query on an IO thread and hold the caller until it finishes. hasInLocal and notifyChanges, by
 * contrast, query on the calling thread. Observation and paging return the DAO's own Flowable and
 * PagingSource unchanged.
 */
package com.elvivik.socialcloud.sdk.core.data.room

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.entity.video.room.RoomEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class RoomLocalDataStore {

    /**
     * Queries on the calling thread with no scheduler switch, unlike getRoom.
     */
    fun hasInLocal(roomId: String): Boolean {
        return UserDatabase.get().roomDao().getByIdNow(roomId) != null
    }

    fun saveRooms(rooms: List<RoomEntity>): Completable {
        return Completable.fromAction {
            // An empty list skips the DAO call, so mapping an absent DTO list costs no database
            // write.
            if (rooms.isNotEmpty()) {
                UserDatabase.get().roomDao().save(rooms)
            }
        }
    }

    /**
     * Returns null when no row matches.
     */
    fun getRoom(roomId: String): RoomEntity? {
        var room: RoomEntity? = null
        // The lambda assigns the captured local on an IO thread, and blockingAwait waits for it
        // before room is read. An error from the query is rethrown here instead of returning null.
        Completable.fromAction {
            room = UserDatabase.get().roomDao().getByIdNow(roomId)
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return room
    }

    fun observeRoom(roomId: String): Flowable<RoomEntity> {
        return UserDatabase.get().roomDao().getById(roomId)
    }

    /**
     * Same blocking pattern as getRoom. It returns an empty list if the query sets nothing.
     */
    fun getRoomsByIds(roomIds: List<String>): List<RoomEntity> {
        var rooms: List<RoomEntity> = emptyList()
        Completable.fromAction {
            rooms = UserDatabase.get().roomDao().getByIdsNow(roomIds)
        }
            .subscribeOn(Schedulers.io())
            .blockingAwait()
        return rooms
    }

    fun hardDelete(roomId: String): Completable {
        return UserDatabase.get().roomDao().deleteById(roomId)
    }

    /**
     * Forwards every filter unchanged, including null types, isDeleted and sortBy.
     */
    fun getRoomsPagingSource(
        statuses: List<String>,
        types: List<String>?,
        isDeleted: Boolean?,
        sortBy: String?
    ): PagingSource<Int, RoomEntity> {
        return UserDatabase.get().roomPagingDao().queryRoomList(statuses, types, isDeleted, sortBy)
    }

    fun getLatestRoom(statuses: List<String>): Flowable<RoomEntity> {
        return UserDatabase.get().roomDao().getLatestRoom(statuses)
    }

    fun notifyChanges(roomId: String) {
        // Touches the room row so that its observers are notified.
        UserDatabase.get().roomDao().updateRoom(roomId)
    }
}
