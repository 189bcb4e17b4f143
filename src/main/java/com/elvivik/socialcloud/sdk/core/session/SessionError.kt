/*
 * Picks the exception for a session state: the one a Terminated state carries, ESTABLISHING_ERROR
 * while establishing, or NOT_LOGGED_IN otherwise.
 */
package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException

/**
 * The error a call gets when the session is not in a state that allows it.
 */
object SessionError {

    fun fromState(sessionState: SessionState): AmityException {
        return when (sessionState) {
            is SessionState.Terminated -> sessionState.amityException
            // Established also falls to the else branch and yields NOT_LOGGED_IN, as do NotSetup
            // and NotLoggedIn.
            SessionState.Establishing -> AmityException.create(
                "The session is being established",
                null,
                AmityError.ESTABLISHING_ERROR
            )
            else -> AmityException.create(
                "The session is not established",
                null,
                AmityError.NOT_LOGGED_IN
            )
        }
    }
}
