package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable

class UserGetByIdsUseCase {

    /**
     * The users fetched from the server, then observed in the local store, each composed.
     */
    fun execute(userIds: Set<String>): Flowable<List<AmityUser>> {
        return UserRepository().getUserByIds(userIds.toList())
            .map { users -> users.map { UserComposerUseCase().execute(it) } }
    }
}
