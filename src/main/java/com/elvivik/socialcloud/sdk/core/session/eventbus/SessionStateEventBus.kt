package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.SessionState

/**
 * Carries the session state; a new observer gets the current state first.
 */
class SessionStateEventBus : BaseStateEventBus<SessionState>() {

    fun getCurrentEvent(): SessionState? = currentEvent
}
