/*
 * The Builder collects the fields to change, and build freezes them into a UserUpdateOption. apply
 * hands the user id and that option to UserUpdateUseCase and emits the updated user.
 */
package com.elvivik.socialcloud.sdk.api.core.user.update

import com.elvivik.socialcloud.sdk.core.domain.user.UserUpdateUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import io.reactivex.rxjava3.core.Single

/**
 * A change to a user's profile, built by AmityCoreClient.editUser: apply sends it.
 */
class AmityUserUpdate private constructor(
    private val userId: String,
    private val option: UserUpdateOption
) {

    fun apply(): Single<AmityUser> {
        return UserUpdateUseCase().execute(userId, option)
    }

    class Builder internal constructor(private val userId: String) {

        private var description: String? = null

        fun description(description: String): Builder = apply { this.description = description }

        /**
         * If description was never called, the option carries a null description.
         */
        fun build(): AmityUserUpdate = AmityUserUpdate(userId, UserUpdateOption(description = description))
    }
}
