package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.MarkerEvent

/**
 * One shared bus for the events the read markers react to.
 */
object MarkerEventBus : BaseEventBus<MarkerEvent>()
