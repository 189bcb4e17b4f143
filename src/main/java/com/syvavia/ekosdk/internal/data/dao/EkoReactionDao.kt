/*
 * Room access to reaction rows keyed by reference type and reference id. It offers deletes at
 * several scopes, from the whole table down to one named reaction of one user, plus a read of a
 * user's reaction names on a reference. Every scoped query matches referenceType as well as
 * referenceId, so equal ids under different types never touch each other.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

@Dao
internal abstract class EkoReactionDao : EkoObjectDao<EkoReactionEntity>() {

    @Query("DELETE FROM reaction")
    abstract override fun deleteAll()

    /**
     * Clears reactions from all users on many references of one type at once. For example, ids [a,
     * b] remove every row on a and on b.
     */
    @Query("DELETE FROM reaction WHERE referenceType = :referenceType AND referenceId IN (:referenceIds)")
    abstract fun deleteByReferences(referenceType: String, referenceIds: List<String>)

    /**
     * All four keys must match, so it drops one named reaction of one user, and that user's other
     * reaction names stay.
     */
    @Query("DELETE FROM reaction WHERE referenceType = :referenceType AND referenceId = :referenceId AND reactionName = :reactionName AND userId = :userId")
    abstract fun deleteReaction(referenceType: String, referenceId: String, reactionName: String, userId: String)

    /**
     * The reactions not confirmed by the server yet (no reactionId).
     */
    @Query("DELETE FROM reaction WHERE referenceType = :referenceType AND referenceId = :referenceId AND reactionId IS NULL")
    abstract fun deleteUnconfirmed(referenceType: String, referenceId: String)

    /**
     * The names of the user's reactions to the reference.
     */
    @Query("SELECT reactionName FROM reaction WHERE referenceType = :referenceType AND referenceId = :referenceId AND userId = :userId")
    abstract fun getUserReactionNames(referenceType: String, referenceId: String, userId: String): List<String>

    /**
     * Drops every reaction the user has on the reference, whatever its name and whether or not it
     * has a reactionId yet.
     */
    @Query("DELETE FROM reaction WHERE referenceType = :referenceType AND referenceId = :referenceId AND userId = :userId")
    abstract fun deleteUserReactions(referenceType: String, referenceId: String, userId: String)
}
