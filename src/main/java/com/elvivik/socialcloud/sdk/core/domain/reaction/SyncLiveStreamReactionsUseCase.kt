/*
 * Sends a batch of live reactions for one live stream through
 * ReactionRepository.addLiveStreamReactions; the list is passed on unchanged, and nothing here
 * filters, merges or checks it.
 */
package com.elvivik.socialcloud.sdk.core.domain.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRepository
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import io.reactivex.rxjava3.core.Completable

internal class SyncLiveStreamReactionsUseCase {
    fun execute(liveStreamId: String, reactions: List<AmityLiveReaction>): Completable {
        return ReactionRepository().addLiveStreamReactions(liveStreamId, reactions)
    }
}
