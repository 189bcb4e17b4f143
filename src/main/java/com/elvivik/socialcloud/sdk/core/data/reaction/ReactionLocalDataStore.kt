package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

internal class ReactionLocalDataStore {

    /**
     * Replaces, in one transaction, every stored reaction of the given posts or comments with the
     * ones the server sent.
     */
    fun saveReactionsAndDeletePrevious(
        referenceType: AmityReactionReferenceType,
        referenceIds: List<String>,
        reactions: List<EkoReactionEntity>,
    ): Completable = Completable.fromAction {
        UserDatabase.get().runInTransaction {
            val dao = UserDatabase.get().reactionDao()
            dao.deleteByReferences(referenceType.value, referenceIds)
            dao.save(reactions)
        }
    }

    /**
     * The reactor's display name is not kept: the user row holds it.
     */
    fun addReaction(
        reactionId: String?,
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String,
        userId: String,
        displayName: String?,
        createdAt: DateTime?,
        updatedAt: DateTime?,
    ): Completable = Completable.fromAction {
        UserDatabase.get().reactionDao().save(EkoReactionEntity().also {
            it.reactionId = reactionId
            it.referenceType = referenceType.value
            it.referenceId = referenceId
            it.reactionName = reactionName
            it.userId = userId
            it.createdAt = createdAt
            it.updatedAt = updatedAt
        })
    }

    fun removeReaction(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String,
        userId: String,
    ): Completable = Completable.fromAction {
        UserDatabase.get().reactionDao().deleteReaction(referenceType.value, referenceId, reactionName, userId)
    }

    /**
     * Drops the reactions added here ahead of the server (those without a reactionId): the server's
     * copy of the object now holds them.
     */
    fun clearOptimisticReactionSnapshot(referenceType: AmityReactionReferenceType, referenceId: String): Completable =
        Completable.fromAction { UserDatabase.get().reactionDao().deleteUnconfirmed(referenceType.value, referenceId) }
}
