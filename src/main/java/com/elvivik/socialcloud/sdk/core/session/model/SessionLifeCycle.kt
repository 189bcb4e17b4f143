package com.elvivik.socialcloud.sdk.core.session.model

import com.syvavia.ekosdk.internal.data.model.EkoAccount

/**
 * The session's life cycle as its components see it: a session was established for an account,
 * it ended (logout or termination), or its access token expired.
 */
sealed class SessionLifeCycle {
    class Establish(val account: EkoAccount) : SessionLifeCycle()
    object Destroy : SessionLifeCycle()
    object HandleTokenExpire : SessionLifeCycle()
}
