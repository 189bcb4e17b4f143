package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser

class UserGetUseCase {

    /**
     * The stored user, composed; null when it is not stored.
     */
    fun execute(userId: String): AmityUser? {
        return UserRepository().getUser(userId)?.let { UserComposerUseCase().execute(it) }
    }
}
