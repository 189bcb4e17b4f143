/*
 * Takes requests to fetch channels or messages by id and buffers them for 300 ms on the io
 * scheduler. It drops repeated id and type pairs and fetches each remaining one through its
 * repository's fetchAndSave. The fetches of one window run together, and the next window starts
 * only after all of them end.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.chat.data.message.MessageRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.log.AmityLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fetches objects that are referred to but not stored (channels, messages) and stores them. The
 * ids asked for within a short window are fetched together, each one once.
 */
class ObjectResolverEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val TAG = "ObjectResolverEngine"
        private const val RESOLVE_WINDOW_MILLIS = 300L

        enum class ReferenceType {
            CHANNEL,
            MESSAGE
        }
    }

    /**
     * Serialized so that resolve can be called from several threads.
     */
    private val requests = PublishProcessor.create<Pair<String, ReferenceType>>().toSerialized()

    init {
        // distinct compares whole pairs, so resolving c1 as CHANNEL twice and as MESSAGE once in
        // one window makes two fetches. A failed fetch is logged with its type and id and then
        // completed, so the others go on.
        requests.buffer(RESOLVE_WINDOW_MILLIS, TimeUnit.MILLISECONDS, Schedulers.io())
            .filter { it.isNotEmpty() }
            .concatMapCompletable { batch ->
                Completable.merge(batch.distinct().map { (id, type) ->
                    fetchAndSave(id, type)
                        .doOnError { AmityLog.tag(TAG).e(it, "could not resolve %s %s", type, id) }
                        .onErrorComplete()
                })
            }
            .subscribe()
    }

    fun resolve(id: String, referenceType: ReferenceType) {
        requests.onNext(id to referenceType)
    }

    fun resolve(ids: List<String>, referenceType: ReferenceType) {
        // Each id is queued on its own, so a list's ids are deduplicated together with the rest of
        // the window.
        ids.forEach { resolve(it, referenceType) }
    }

    private fun fetchAndSave(id: String, referenceType: ReferenceType): Completable {
        return when (referenceType) {
            ReferenceType.CHANNEL -> ChannelRepository().fetchAndSave(id)
            ReferenceType.MESSAGE -> MessageRepository().fetchAndSave(id)
        }
    }
}
