package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging

import com.syvavia.ekosdk.internal.keycreator.QueryStreamKeyCreator

/**
 * The notification tray is one stream, the user's, with no query parameters.
 */
internal class NotificationTrayKeyCreator : QueryStreamKeyCreator {

    override fun toMap(): Map<String, Any?> = emptyMap()

    companion object {
        const val NONCE = 150
    }
}
