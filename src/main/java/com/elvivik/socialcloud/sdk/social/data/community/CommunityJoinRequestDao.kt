/*
 * Room DAO for the joinRequest table, built on the generic EkoObjectDao. A join request is found
 * by its id or a list of ids, or matched by target, user and status. Status updates and deletes
 * apply to every row of one target and user pair.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class CommunityJoinRequestDao : EkoObjectDao<JoinRequestEntity>() {

    @Query("DELETE FROM joinRequest")
    abstract override fun deleteAll()

    /**
     * The base class's id lookup is served by the annotated query below, which returns null when
     * no row matches.
     */
    override fun getByIdNow(id: String): JoinRequestEntity? = getByIdNowImpl(id)

    @Query("SELECT * FROM joinRequest WHERE joinRequestId = :joinRequestId LIMIT 1")
    abstract fun getByIdNowImpl(joinRequestId: String): JoinRequestEntity?

    @Query("SELECT * FROM joinRequest WHERE joinRequestId IN (:joinRequestIds)")
    abstract fun getByIds(joinRequestIds: List<String>): Flowable<List<JoinRequestEntity>>

    @Query("SELECT * FROM joinRequest WHERE targetId = :targetId AND userId = :userId AND status = :status")
    abstract fun getByTargetAndUser(targetId: String, userId: String, status: String): List<JoinRequestEntity>

    @Query("UPDATE joinRequest SET status = :status WHERE targetId = :targetId AND userId = :userId")
    abstract fun updateStatus(targetId: String, userId: String, status: String)

    @Query("DELETE FROM joinRequest WHERE targetId = :targetId AND userId = :userId")
    abstract fun deleteByTargetAndUser(targetId: String, userId: String)
}
