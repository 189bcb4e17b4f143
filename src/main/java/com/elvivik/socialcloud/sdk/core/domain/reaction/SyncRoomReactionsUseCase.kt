/*
 * Forwards a room's live reactions to ReactionRepository.addRoomReactions and returns that
 * Completable unchanged for the caller to subscribe to.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import io.reactivex.rxjava3.core.Completable

internal class SyncRoomReactionsUseCase {
    fun execute(roomId: String, reactions: List<AmityLiveReaction>): Completable {
        return ReactionRepository().addRoomReactions(roomId, reactions)
    }
}
