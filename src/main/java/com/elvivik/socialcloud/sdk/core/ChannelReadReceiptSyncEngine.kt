/*
 * Collects, per channel id, the highest segment read and not yet sent. A one-second timer on the
 * io scheduler sends the whole map through ChannelRepository.bulkMarkRead, but only while the
 * session is established. markRead only writes the map and the timer drains it. A failed send puts
 * its entries back and keeps the higher segment.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.log.AmityLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Collects the channels' read receipts (the last read message segment of each channel) and sends
 * them in one batch each second while the session is established. A batch that fails is kept for
 * the next one.
 */
class ChannelReadReceiptSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val TAG = "ChannelReadReceiptSync"
        private const val SYNC_INTERVAL_SECONDS = 1L
    }

    /**
     * Maps each channel id to its highest unsent segment. Callers' threads write it and the io
     * timer drains it.
     */
    private val pendingSegments = ConcurrentHashMap<String, Int>()

    /**
     * Read on the timer's io thread and set on session changes, hence volatile. It starts from the
     * session state at construction.
     */
    @Volatile
    private var isActive = sessionStateEventBus.getCurrentEvent() == SessionState.Established

    init {
        Flowable.interval(SYNC_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .filter { isActive && pendingSegments.isNotEmpty() }
            .concatMapCompletable { syncReadReceipts() }
            .subscribe()
    }

    fun markRead(channelId: String, segment: Int) {
        // Keeps the larger segment, so marking 7 and then 5 leaves 7.
        pendingSegments.merge(channelId, segment) { current, new -> maxOf(current, new) }
    }

    private fun syncReadReceipts(): Completable {
        val batch = pendingSegments.toList()
        // Removes an entry only if it still holds the segment being sent. A newer mark made
        // meanwhile, say 9 over a sent 7, stays for the next tick.
        batch.forEach { (channelId, segment) -> pendingSegments.remove(channelId, segment) }
        return ChannelRepository().bulkMarkRead(batch)
            .doOnError { error ->
                AmityLog.tag(TAG).e(error, "read receipts not sent")
                // Merging back with max lets a newer mark made during the failed send win over the
                // old value.
                batch.forEach { (channelId, segment) -> pendingSegments.merge(channelId, segment) { current, new -> maxOf(current, new) } }
            }
            .onErrorComplete()
    }

    override fun onSessionStateChange(sessionState: SessionState) {
        isActive = sessionState == SessionState.Established
    }

    override fun destroy() {
        pendingSegments.clear()
    }
}
