/*
 * Reads and creates live reactions. Reads go through a new ReactionRepository. Both create methods
 * call CoreClient.createReaction and differ only in the domain the reaction is filed under, a
 * livestream or a room. Create returns nothing, so callers get no completion or error signal here.
 */
package com.elvivik.socialcloud.sdk.api.core.reaction

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LiveReactionSyncEngine
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction

import io.reactivex.rxjava3.core.Flowable

class AmityLiveReactionRepository {

    fun getReactions(
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType
    ): Flowable<List<AmityLiveReaction>> {
        return ReactionRepository().observeLiveReactions(referenceId, referenceType)
    }

    fun createReaction(
        liveStreamId: String,
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType,
        reactionName: String
    ) {
        // The livestream id becomes the domain id tagged LIVESTREAM, while referenceId and
        // referenceType separately name the item reacted to.
        CoreClient.createReaction(
            LiveReactionSyncEngine.ReactionDomainId(
                liveStreamId,
                LiveReactionSyncEngine.ReactionDomainType.LIVESTREAM
            ), referenceId, referenceType, reactionName
        )
    }

    fun createRoomReaction(
        roomId: String,
        referenceId: String,
        referenceType: AmityLiveReactionReferenceType,
        reactionName: String
    ) {
        // This is the same call as createReaction, but the room id is filed under the ROOM domain
        // type.
        CoreClient.createReaction(
            LiveReactionSyncEngine.ReactionDomainId(
                roomId,
                LiveReactionSyncEngine.ReactionDomainType.ROOM
            ),
            referenceId,
            referenceType,
            reactionName
        )
    }

}
