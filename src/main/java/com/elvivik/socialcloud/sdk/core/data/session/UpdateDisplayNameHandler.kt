package com.elvivik.socialcloud.sdk.core.data.session

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * After a login with a display name: updates the user's display name on the server when the
 * stored user has another one.
 */
internal class UpdateDisplayNameHandler(
    private val displayName: String,
    private val userId: String
) : Function<AmityUser, CompletableSource> {

    override fun apply(user: AmityUser): CompletableSource {
        if (user.getDisplayName() == displayName) {
            return Completable.complete()
        }
        return UserRepository().updateUser(userId, UserUpdateOption(displayName = displayName)).ignoreElement()
    }
}
