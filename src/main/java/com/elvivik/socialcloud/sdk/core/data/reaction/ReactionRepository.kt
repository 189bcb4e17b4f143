package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

internal class ReactionRepository {

    fun addLiveStreamReactions(liveStreamId: String, reactions: List<AmityLiveReaction>): Completable =
        AmityHttpClient.get(LiveReactionApi::class)
            .flatMapCompletable { it.createLiveStreamReactions(liveStreamId, mapOf("reactions" to reactions)) }
            .doOnComplete { liveReactions.onNext(reactions) }

    fun addRoomReactions(roomId: String, reactions: List<AmityLiveReaction>): Completable =
        AmityHttpClient.get(LiveReactionApi::class)
            .flatMapCompletable { it.createRoomReactions(roomId, mapOf("reactions" to reactions)) }
            .doOnComplete { liveReactions.onNext(reactions) }

    /**
     * The live reactions to one target, batch by batch as they are sent; nothing is replayed.
     */
    fun observeLiveReactions(referenceId: String, referenceType: AmityLiveReactionReferenceType): Flowable<List<AmityLiveReaction>> =
        liveReactions.onBackpressureBuffer()
            .map { batch -> batch.filter { it.referenceId == referenceId && it.referenceType == referenceType.value } }
            .filter { it.isNotEmpty() }

    private companion object {
        val liveReactions: FlowableProcessor<List<AmityLiveReaction>> =
            PublishProcessor.create<List<AmityLiveReaction>>().toSerialized()
    }
}
