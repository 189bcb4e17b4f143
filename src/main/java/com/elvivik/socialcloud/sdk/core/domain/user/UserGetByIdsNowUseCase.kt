/*
 * Synchronously loads users for the given ids from a new UserRepository, then passes each one
 * through UserComposerUseCase before returning the list.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser

class UserGetByIdsNowUseCase {

    fun execute(userIds: List<String>): List<AmityUser> {
        return UserRepository().getUserByIdsNow(userIds).map {
            UserComposerUseCase().execute(it)
        }
    }

}
