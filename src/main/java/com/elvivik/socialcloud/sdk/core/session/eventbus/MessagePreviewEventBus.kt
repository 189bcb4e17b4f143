package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent

/**
 * One shared bus for the events the message previews react to.
 */
object MessagePreviewEventBus : BaseEventBus<MessagePreviewEvent>()
