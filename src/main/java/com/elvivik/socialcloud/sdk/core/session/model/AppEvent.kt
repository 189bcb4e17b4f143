package com.elvivik.socialcloud.sdk.core.session.model

import com.elvivik.socialcloud.sdk.model.core.error.AmityException

/**
 * What happens to the session that its components react to: sign-in steps, token timing and
 * renewal, and a termination code from the server.
 */
sealed class AppEvent {
    object LoggingIn : AppEvent()
    object LoginSuccess : AppEvent()
    object LoginFail : AppEvent()
    object ManualLogout : AppEvent()
    object TokenAboutToExpire : AppEvent()
    object TokenExpire : AppEvent()
    object TokenRenewSuccess : AppEvent()
    class TerminationCodeReceive(val exception: AmityException) : AppEvent()
}
