/*
 * Supplies BlockListSyncEngine with pages of the users who blocked the active user. The base class
 * does the paging, the storing and the session handling.
 */
package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRemoteDataStore
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.syvavia.ekosdk.internal.api.dto.EkoFollowQueryDto
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the users who blocked the active user.
 */
class BlockingUserSyncEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : BlockListSyncEngine(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * limit is PAGE_SIZE for the first page and null for each later one.
     */
    override fun fetchPage(limit: Int?, token: String?): Single<EkoFollowQueryDto> =
        FollowRemoteDataStore().getBlockingUsers(limit, token)
}
