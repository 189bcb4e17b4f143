package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser

/**
 * Sets the user's avatar image from its avatar file id, in place.
 */
class UserComposerUseCase : ComposerUseCase() {

    fun execute(user: AmityUser): AmityUser {
        user.avatar = user.avatarFileId?.let { ImageGetUseCase().execute(it) }
        return user
    }
}
