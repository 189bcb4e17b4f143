package com.elvivik.socialcloud.sdk.chat.domain.marker.channel

import com.elvivik.socialcloud.sdk.core.MarkerSyncEngine
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel

/**
 * Whether channels of a type keep read markers (and so unread counts).
 */
internal class CheckMarkerServiceSupportedUseCase {

    fun execute(type: AmityChannel.Type): Boolean = MarkerSyncEngine.isMarkerSyncSupport(type.apiKey)
}
