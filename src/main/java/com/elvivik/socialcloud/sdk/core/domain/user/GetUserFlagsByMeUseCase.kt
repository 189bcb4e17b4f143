package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.report.AmityUserFlagByMe

import io.reactivex.rxjava3.core.Single

/**
 * UseCase to fetch the current user's flag status for a user.
 * A user not flagged by the current user is answered without a repository lookup.
 */
internal class GetUserFlagsByMeUseCase {

    fun execute(userId: String, isFlaggedByMe: Boolean): Single<AmityUserFlagByMe> {
        // isFlaggedByMe is taken as given: when false the result is always unflagged with an empty
        // list, whatever the repository holds.
        return if (isFlaggedByMe) {
            UserRepository().getFlagsByMe(userId)
        } else {
            Single.just(AmityUserFlagByMe(false, emptyList()))
        }
    }
}
