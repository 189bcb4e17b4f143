/*
 * Wraps the user DAO from UserDatabase for local user storage. Writes are deferred Completables
 * that touch the database only when subscribed. Reads come as blocking lookups, Flowables or a
 * PagingSource. Presence updates are merged into users that are already stored rather than
 * inserted.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.search.AmitySearchUserBy
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class UserLocalDataStore {

    fun saveUsers(users: List<UserEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().userDao().save(users)
        }
    }

    /**
     * Only stored users get their lastHeartbeat updated; mapNotNull drops presences for unknown
     * ids, and the rest are saved in one call.
     */
    fun saveUserPresence(presences: List<UserPresenceEntity>): Completable {
        return Completable.fromAction {
            val dao = UserDatabase.get().userDao()
            val users = presences.mapNotNull { presence ->
                dao.getByIdNow(presence.userId)?.apply {
                    lastHeartbeat = presence.lastHeartbeat
                }
            }
            dao.save(users)
        }

    }

    /**
     * Unlike getUserNow, the lookup runs on the io scheduler while the calling thread blocks until
     * it completes; the result stays null when no row matches.
     */
    fun getUser(userId: String): UserEntity? {
        var result: UserEntity? = null

        Completable
            .fromCallable {
                UserDatabase.get().userDao().getByIdNow(userId)?.let {
                    result = it
                }
            }.subscribeOn(Schedulers.io())
            .blockingAwait()

        return result
    }

    fun getUserNow(userId: String): UserEntity? {
        return UserDatabase.get().userDao().getByIdNow(userId)
    }

    fun getUserByIdsNow(userIds : List<String>): List<UserEntity> {
        return UserDatabase.get().userDao().getByIdsNow(userIds)
    }

    fun getUserByIds(userIds: List<String>): Flowable<List<UserEntity>> {
        return UserDatabase.get().userDao().getByUserIds(userIds)
    }

    fun observeUser(userId: String): Flowable<UserEntity> {
        // first() throws on an empty list, so this stream errors if the DAO emits no matching
        // user.
        return UserDatabase.get().userDao().observeUser(userId).map { users -> users.first() }
    }

    fun getUserPagingSource(keyword: String?, matchType: AmityUserSearchMatchType?, sortBy: AmityUserSortOption, searchBy: List<AmitySearchUserBy>? = null): PagingSource<Int, UserEntity> {
        return UserDatabase.get().userPagingDao().getUserPagingSource(keyword, matchType, sortBy, searchBy)
    }

}
