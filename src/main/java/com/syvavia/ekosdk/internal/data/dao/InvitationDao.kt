/*
 * Keeps invitation rows, with live lists per target, the newest invitation of one user for a
 * target, lookups by invitation id, and a status update that only fills an empty status.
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
     * The target id is matched against the channel_id column; the oldest invitation comes first.
     */
    @Query("SELECT * FROM invitation WHERE channel_id == :targetId AND target_type == :targetType ORDER BY created_at ASC")
    abstract fun observeInvitations(
        targetId: String,
        targetType: String
    ): Flowable<List<InvitationEntity?>>

    /**
     * Rows are ordered newest first, and because the Flowable carries a single entity, the newest
     * matching invitation is the one emitted.
     */
    @Query("SELECT * FROM invitation WHERE channel_id == :targetId AND target_type == :targetType AND user_id == :invitedUserId ORDER BY created_at DESC")
    abstract fun observeUserInvitation(
        targetId: String,
        targetType: String,
        invitedUserId: String
    ): Flowable<InvitationEntity>

    @Delete
    abstract override fun delete(invitation: InvitationEntity)

    @Query("SELECT * FROM invitation WHERE invitation_id == :invitationId")
    abstract fun getByIdNowImpl(invitationId: String): InvitationEntity?

    @Query("SELECT * FROM invitation WHERE invitation_id == :targetId")
    abstract fun getInvitation(targetId: String): InvitationEntity?

    override fun getByIdNow(id: String): InvitationEntity? {
        return getByIdNowImpl(id)
    }

    @Query("DELETE FROM invitation")
    abstract override fun deleteAll()

    /**
     * Only rows whose invitation_status is still NULL are changed, so a status already set is
     * kept; the returned count is 0 when the id is unknown or a status is already present.
     */
    @Query("UPDATE invitation SET invitation_status == :status WHERE invitation_id == :invitationId AND invitation_status IS NULL")
    abstract fun updateStatus(invitationId: String, status: String?): Int
}
