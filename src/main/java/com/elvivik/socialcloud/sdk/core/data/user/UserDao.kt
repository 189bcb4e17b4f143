/*
 * Room queries over the user table, by one id or by a list of ids. Each is either read once or
 * observed as a Flowable that emits again whenever the table changes.
 */
package com.elvivik.socialcloud.sdk.core.data.user

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class UserDao : EkoObjectDao<UserEntity>() {

    @Query("SELECT * FROM user WHERE userId = :userId LIMIT 1")
    abstract override fun getByIdNow(userId: String): UserEntity?

    @Query("SELECT * FROM user WHERE userId IN (:userIds)")
    abstract override fun getByIdsNow(userIds: List<String>): List<UserEntity>

    @Query("SELECT * FROM user WHERE userId IN (:userIds)")
    abstract fun getByUserIds(userIds: List<String>): Flowable<List<UserEntity>>

    /**
     * Emits a list of zero or one user, so an id that is not stored gives an empty list rather
     * than no emission.
     */
    @Query("SELECT * FROM user WHERE userId = :userId LIMIT 1")
    abstract fun observeUser(userId: String): Flowable<List<UserEntity>>

    @Query("DELETE FROM user")
    abstract override fun deleteAll()
}
