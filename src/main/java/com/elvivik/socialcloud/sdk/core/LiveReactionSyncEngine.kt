/*
 * Queues live reactions with their target stream or room. Every second on the io scheduler it
 * sends the buffered ones grouped by target, with one use case call per target: LIVESTREAM goes to
 * SyncLiveStreamReactionsUseCase and ROOM to SyncRoomReactionsUseCase. The calls of one batch run
 * together, and the next batch waits until all of them end.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.core.domain.reaction.SyncLiveStreamReactionsUseCase
import com.elvivik.socialcloud.sdk.core.domain.reaction.SyncRoomReactionsUseCase
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Collects the live reactions the user sends to a live stream or a room and sends those of each
 * stream or room together, once a second.
 */
class LiveReactionSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    enum class ReactionDomainType {
        LIVESTREAM,
        ROOM
    }

    /**
     * The grouping key. As a data class it compares both id and type, so the same id as a stream
     * and as a room forms two groups.
     */
    data class ReactionDomainId(val id: String, val type: ReactionDomainType)

    companion object {
        private const val TAG = "LiveReactionSyncEngine"
        private const val SYNC_INTERVAL_SECONDS = 1L
    }

    /**
     * Serialized so that createReaction can be called from several threads at once.
     */
    private val reactions = PublishProcessor.create<Pair<ReactionDomainId, AmityLiveReaction>>().toSerialized()

    init {
        // Each group's failure is logged and completed, so one failed target neither stops the
        // others nor ends the timer stream. For example, three reactions for stream A and one for
        // room A make two calls.
        reactions.buffer(SYNC_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .filter { it.isNotEmpty() }
            .concatMapCompletable { batch ->
                Completable.merge(batch.groupBy({ it.first }, { it.second }).map { (domainId, domainReactions) ->
                    send(domainId, domainReactions)
                        .doOnError { AmityLog.tag(TAG).e(it, "live reactions not sent") }
                        .onErrorComplete()
                })
            }
            .subscribe()
    }

    fun createReaction(domainId: ReactionDomainId, reaction: AmityLiveReaction) {
        reactions.onNext(domainId to reaction)
    }

    private fun send(domainId: ReactionDomainId, domainReactions: List<AmityLiveReaction>): Completable {
        return when (domainId.type) {
            ReactionDomainType.LIVESTREAM -> SyncLiveStreamReactionsUseCase().execute(domainId.id, domainReactions)
            ReactionDomainType.ROOM -> SyncRoomReactionsUseCase().execute(domainId.id, domainReactions)
        }
    }
}
