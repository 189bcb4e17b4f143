package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent

/**
 * One shared bus for the device's network connection changes.
 */
object NetworkConnectionEventBus : BaseEventBus<NetworkConnectionEvent>()
