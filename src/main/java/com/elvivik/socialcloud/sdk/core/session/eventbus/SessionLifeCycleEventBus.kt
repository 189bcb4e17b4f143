package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle

/**
 * Carries the session's life cycle (established, destroyed, token expired) to its components.
 */
class SessionLifeCycleEventBus : BaseEventBus<SessionLifeCycle>()
