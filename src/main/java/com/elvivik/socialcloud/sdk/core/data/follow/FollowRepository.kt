package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.syvavia.ekosdk.internal.data.EkoDatabase
import io.reactivex.rxjava3.core.Flowable

internal class FollowRepository {

    /**
     * The ids of the users the active user blocked and of those who blocked the active user,
     * again whenever those relations change; empty when no one is signed in.
     */
    fun observeAllBlockRelatedUserIds(): Flowable<Set<String>> {
        val myUserId = EkoDatabase.get().accountDao().getCurrentAccountNow()?.userId
            ?: return Flowable.just(emptySet())
        return FollowLocalDataStore().observeFollowsOfUser(myUserId, AmityFollowStatus.BLOCKED.apiKey)
            .map { follows ->
                follows.map { if (it.sourceUserId == myUserId) it.targetUserId else it.sourceUserId }.toSet()
            }
    }
}
