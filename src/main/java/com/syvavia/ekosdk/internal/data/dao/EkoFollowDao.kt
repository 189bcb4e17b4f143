/*
 * Room access to user_follow relations: a table wipe, a live view of a user's relations in one
 * status, and a no-op rewrite that makes those views emit again.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

@Dao
internal abstract class EkoFollowDao : EkoObjectDao<EkoUserFollowStatusEntity>() {

    @Query("DELETE FROM user_follow")
    abstract override fun deleteAll()

    /**
     * The user is matched on either side, so the result holds both whom they follow and who
     * follows them.
     */
    @Query("SELECT * FROM user_follow WHERE status = :status AND (sourceUserId = :userId OR targetUserId = :userId)")
    abstract fun observeFollowsOfUser(userId: String, status: String): Flowable<List<EkoUserFollowStatusEntity>>

    /**
     * Rewrites the rows of the user's relations unchanged, so that their observers emit again.
     */
    @Query("UPDATE user_follow SET updatedAt = updatedAt WHERE sourceUserId = :userId OR targetUserId = :userId")
    abstract fun notifyUserUpdate(userId: String)
}
