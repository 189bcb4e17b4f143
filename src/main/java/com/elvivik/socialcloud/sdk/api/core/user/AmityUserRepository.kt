package com.elvivik.socialcloud.sdk.api.core.user

import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserLiveObjectUseCase
import com.elvivik.socialcloud.sdk.model.core.follow.AmityUserFollowInfo
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The users of the network and the active user's follows.
 */
class AmityUserRepository internal constructor() {

    /**
     * The user, fetched from the server and then kept up to date from the local store.
     */
    fun getUser(userId: String): Flowable<AmityUser> {
        return UserLiveObjectUseCase().execute(userId)
    }

    /**
     * The user's follower and following counts and how the active user follows them, again after
     * each follow or unfollow.
     */
    fun getFollowInfo(userId: String): Flowable<AmityUserFollowInfo> = FollowRepository().getFollowInfo(userId)

    fun follow(userId: String): Completable = FollowRepository().follow(userId)

    fun unfollow(userId: String): Completable = FollowRepository().unfollow(userId)
}
