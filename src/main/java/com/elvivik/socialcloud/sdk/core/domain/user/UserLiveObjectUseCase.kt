/*
 * Supplies the three hooks LiveObjectUseCase needs for users: the repository to read from, the
 * step that fills in each model, and the tombstone type USER.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.common.AmityObjectRepository
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.usecase.LiveObjectUseCase

/**
 * Live user objects, read through UserRepository and composed with their avatar.
 */
internal class UserLiveObjectUseCase : LiveObjectUseCase<UserEntity, AmityUser>() {

    override fun createRepository(): AmityObjectRepository<UserEntity, AmityUser> {
        return UserRepository()
    }

    override fun composeModel(model: AmityUser): AmityUser {
        // Composing sets the avatar on the given user in place, so the same instance comes back.
        return UserComposerUseCase().execute(model)
    }

    override fun tombstoneModelType(): TombstoneModelType = TombstoneModelType.USER
}
