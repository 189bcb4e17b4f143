package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import io.reactivex.rxjava3.core.Single

class UserUpdateUseCase {

    /**
     * Updates the user's profile on the server and gives the stored result, composed.
     */
    fun execute(userId: String, option: UserUpdateOption): Single<AmityUser> {
        return UserRepository().updateUser(userId, option)
            .map { UserComposerUseCase().execute(it) }
    }
}
