package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import io.reactivex.rxjava3.core.Completable

class LogoutUseCase {
    /**
     * Ends the session and completes once it is ended (the state is NotLoggedIn).
     */
    fun execute(): Completable {
        return SessionRepository().logout()
            .andThen(CoreClient.observeSessionState())
            .filter { it == SessionState.NotLoggedIn }
            .firstOrError()
            .ignoreElement()
    }
}
