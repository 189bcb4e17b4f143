package com.elvivik.socialcloud.sdk.core.data.follow

import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.elvivik.socialcloud.sdk.model.core.follow.AmityUserFollowInfo
import com.syvavia.ekosdk.internal.data.EkoDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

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

    /**
     * The user's follower and following counts (accepted follows) and how the active user follows
     * them, read again after each follow or unfollow made here.
     */
    fun getFollowInfo(userId: String): Flowable<AmityUserFollowInfo> {
        val myUserId = EkoDatabase.get().accountDao().getCurrentAccountNow()?.userId
        return followChanges.onBackpressureLatest().startWithItem(userId)
            .filter { it == userId }
            .switchMapSingle { FollowRemoteDataStore().getUserFollowInfo(userId) }
            .map { dto ->
                val accepted = dto.follows.filter { it.status == AmityFollowStatus.ACCEPTED.apiKey }
                AmityUserFollowInfo(
                    followerCount = accepted.count { it.targetUserId == userId },
                    followingCount = accepted.count { it.sourceUserId == userId },
                    status = AmityFollowStatus.enumOf(
                        dto.follows.firstOrNull { it.sourceUserId == myUserId && it.targetUserId == userId }?.status
                    ),
                )
            }
    }

    fun follow(userId: String): Completable =
        FollowRemoteDataStore().follow(userId).ignoreElement().doOnComplete { followChanges.onNext(userId) }

    fun unfollow(userId: String): Completable =
        FollowRemoteDataStore().unfollow(userId).ignoreElement().doOnComplete { followChanges.onNext(userId) }

    private companion object {
        /** The ids of the users that the active user followed or unfollowed. */
        val followChanges: PublishProcessor<String> = PublishProcessor.create()
    }
}
