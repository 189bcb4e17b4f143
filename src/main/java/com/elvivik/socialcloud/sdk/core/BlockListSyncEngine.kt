/*
 * Syncs a block list for each new session. establish starts a chain on the io scheduler that
 * fetches a page, stores it with FollowQueryPersister, and fetches the next page by the server's
 * token until none is left. destroy disposes the chain. Subclasses only supply fetchPage.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * When a session is established, fetches a block list of the active user page by page and stores
 * it, so that what blocked users post can be left out.
 */
abstract class BlockListSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    companion object {
        private const val TAG = "BlockListSyncEngine"
        /**
         * This is the size of the first page only. Later pages send a null limit along with the
         * token.
         */
        private const val PAGE_SIZE = 100
    }

    /**
     * Holds the running chain, so that a new session or destroy can stop it.
     */
    @Volatile
    private var sync: Disposable? = null

    protected abstract fun fetchPage(limit: Int?, token: String?): Single<EkoFollowQueryDto>

    private fun syncPage(limit: Int?, token: String?): Completable {
        return fetchPage(limit, token).flatMapCompletable { dto ->
            FollowQueryPersister().persist(dto).andThen(Completable.defer {
                // defer makes the next page's request only after this page is stored. A missing
                // paging object or next token ends the chain.
                dto.paging?.next?.let { syncPage(null, it) } ?: Completable.complete()
            })
        }
    }

    override fun establish(account: EkoAccount) {
        // Disposing first keeps a repeated establish from leaving the old chain running.
        sync?.dispose()
        // Any error ends the sync and is only logged; nothing retries it.
        sync = syncPage(PAGE_SIZE, null)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { AmityLog.tag(TAG).e(it, "block list not synced") })
    }

    override fun destroy() {
        sync?.dispose()
        sync = null
    }
}
