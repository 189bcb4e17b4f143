package com.elvivik.socialcloud.sdk.api.core.notification

/**
 * The user's push notification settings, from AmityCoreClient.notifications; the present code calls none of its members yet.
 */
class AmityNotification internal constructor()
