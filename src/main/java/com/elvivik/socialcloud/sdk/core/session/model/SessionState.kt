package com.elvivik.socialcloud.sdk.core.session.model

import com.elvivik.socialcloud.sdk.model.core.error.AmityException

/**
 * Where the session of the SDK stands: not set up, set up but no one signed in, signing in,
 * signed in, or ended by the server (with the error that ended it).
 */
sealed class SessionState {
    object NotSetup : SessionState()
    object NotLoggedIn : SessionState()
    object Establishing : SessionState()
    object Established : SessionState()
    class Terminated(val amityException: AmityException) : SessionState()
}
