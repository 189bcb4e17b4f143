package com.elvivik.socialcloud.sdk.core.session.model

import com.syvavia.ekosdk.internal.data.model.EkoAccount

/**
 * The session's life cycle as its components see it: a session was established for an account.
 */
sealed class SessionLifeCycle {
    class Establish(val account: EkoAccount) : SessionLifeCycle()
}
