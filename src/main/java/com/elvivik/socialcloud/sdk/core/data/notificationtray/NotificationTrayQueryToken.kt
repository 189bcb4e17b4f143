package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

/**
 * The paging cursors of a page of notification tray items.
 */
class NotificationTrayQueryToken : EkoQueryToken()
