package com.elvivik.socialcloud.sdk.core

import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus

/**
 * The session component of marking messages read. Marks go through CoreClient.markRead to the
 * channel or sub-channel read receipt engine; the session's database, receipts included, is
 * cleared by DatabaseSessionComponent when the session ends.
 */
class MarkReadEngine(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus)
