/*
 * Sends reactions to the server. Post and comment reactions go through add or remove with one
 * body; afterwards only a post is read back, so that its stored counts follow. Live reaction
 * batches are passed to local observers through one shared processor, and only after the server
 * accepts them.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityLiveReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

internal class ReactionRepository {

    /**
     * Adds (or with [add] false, removes) the member's [reactionName] to the reference, then reads
     * the post back so that its counts and the member's reactions are stored.
     */
    fun react(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String, add: Boolean): Completable {
        // The same three-key body serves both add and remove; removal sends it in the body of a
        // DELETE.
        val body = mapOf("referenceType" to referenceType.value, "referenceId" to referenceId, "reactionName" to reactionName)
        // The post refetch is subscribed only after the add or remove completes, so if the server
        // call fails, nothing is read back.
        return AmityHttpClient.get(ReactionApi::class)
            .flatMapCompletable { if (add) it.addReaction(body) else it.removeReaction(body) }
            .andThen(
                if (referenceType == AmityReactionReferenceType.POST) PostRepository().fetchAndSave(referenceId) else Completable.complete()
            )
    }

    /**
     * A failed send emits nothing locally. A batch may hold reactions for any target, and
     * observeLiveReactions filters them by reference.
     */
    fun addLiveStreamReactions(liveStreamId: String, reactions: List<AmityLiveReaction>): Completable =
        AmityHttpClient.get(LiveReactionApi::class)
            .flatMapCompletable { it.createLiveStreamReactions(liveStreamId, mapOf("reactions" to reactions)) }
            .doOnComplete { liveReactions.onNext(reactions) }

    /**
     * Room batches share the stream batches' processor and are told apart only by each reaction's
     * own reference fields.
     */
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
        /**
         * Shared by every instance. It is serialized so that onNext calls from several threads are
         * delivered one at a time. A PublishProcessor keeps nothing for late subscribers.
         */
        val liveReactions: FlowableProcessor<List<AmityLiveReaction>> =
            PublishProcessor.create<List<AmityLiveReaction>>().toSerialized()
    }
}
