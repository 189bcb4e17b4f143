/*
 * Keeps invitation rows, with live lists per target, the newest invitation of one user for a
 * target, lookups by invitation id, and a status update.
 * getByIdNow forwards to getByIdNowImpl to meet EkoObjectDao's contract.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.InvitationEntity
import io.reactivex.rxjava3.core.Flowable

@Dao
internal abstract class InvitationDao : EkoObjectDao<InvitationEntity>() {

    /**
     * The oldest invitation comes first.
     */
    @Query("SELECT * FROM invitation WHERE targetId == :targetId AND targetType == :targetType ORDER BY createdAt ASC")
    abstract fun observeInvitations(
        targetId: String,
        targetType: String
    ): Flowable<List<InvitationEntity?>>

    /**
     * Rows are ordered newest first, and because the Flowable carries a single entity, the newest
     * matching invitation is the one emitted.
     */
    @Query("SELECT * FROM invitation WHERE targetId == :targetId AND targetType == :targetType AND invitedUserId == :invitedUserId ORDER BY createdAt DESC")
    abstract fun observeUserInvitation(
        targetId: String,
        targetType: String,
        invitedUserId: String
    ): Flowable<InvitationEntity>

    @Delete
    abstract override fun delete(invitation: InvitationEntity)

    @Query("SELECT * FROM invitation WHERE invitationId == :invitationId")
    abstract fun getByIdNowImpl(invitationId: String): InvitationEntity?

    @Query("SELECT * FROM invitation WHERE invitationId == :targetId")
    abstract fun getInvitation(targetId: String): InvitationEntity?

    override fun getByIdNow(id: String): InvitationEntity? {
        return getByIdNowImpl(id)
    }

    @Query("DELETE FROM invitation")
    abstract override fun deleteAll()

    /**
     * Returns the number of rows changed: 0 when the id is unknown.
     */
    @Query("UPDATE invitation SET status = :status WHERE invitationId == :invitationId")
    abstract fun updateStatus(invitationId: String, status: String?): Int
}
