package com.elvivik.socialcloud.sdk.api.core.notificationtray

/**
 * The user's notification tray, from AmityCoreClient.notificationTray; the present code calls none of its members yet.
 */
class AmityNotificationTray internal constructor()
