package com.elvivik.socialcloud.sdk.api.core.user

import com.elvivik.socialcloud.sdk.core.domain.user.UserLiveObjectUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable

/**
 * The users of the network.
 */
class AmityUserRepository internal constructor() {

    /**
     * The user, fetched from the server and then kept up to date from the local store.
     */
    fun getUser(userId: String): Flowable<AmityUser> {
        return UserLiveObjectUseCase().execute(userId)
    }
}
