package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.syvavia.ekosdk.internal.SubChannelReadReceiptEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Keeps the read receipt of each sub-channel (the last segment read in it) in `read_receipt` once
 * unread counts are on; a receipt only moves forward. The server has no sub-channel receipt
 * request in this project, so latestSyncSegment stays where the server last left it.
 */
class SubChannelReadReceiptSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    fun markRead(subChannelId: String, segment: Int) {
        Completable.fromAction {
            synchronized(SubChannelReadReceiptSyncEngine::class.java) {
                val dao = UserDatabase.get().subChannelReadReceiptDao()
                val receipt = dao.getNow(subChannelId) ?: SubChannelReadReceiptEntity().also { it.subChannelId = subChannelId }
                if (segment > receipt.latestSegment) {
                    receipt.latestSegment = segment
                    dao.save(receipt)
                }
            }
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
