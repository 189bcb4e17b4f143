package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType

class ActiveUserTypeGetUseCase {
    /**
     * Whether the current account is a signed-in user or a visitor.
     */
    fun execute(): AmityUserType {
        return SessionRepository().getActiveUserType()
    }
}
