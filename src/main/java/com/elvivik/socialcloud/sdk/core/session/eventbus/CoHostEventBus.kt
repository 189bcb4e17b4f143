/*
 * Shared bus carrying co-host events, with the base class's buffered delivery.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.AmityCoHostEvent

object CoHostEventBus : BaseEventBus<AmityCoHostEvent>()
