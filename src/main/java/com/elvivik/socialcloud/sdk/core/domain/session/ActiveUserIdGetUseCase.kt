package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository

class ActiveUserIdGetUseCase {
    /**
     * The signed-in user's id; empty when no one or a visitor is signed in.
     */
    fun execute(): String {
        return SessionRepository().getActiveUserId()
    }
}
