package com.elvivik.socialcloud.sdk.model.core.error

/**
 * For You Feed Disabled Error
 *
 * Error for a network where the For You feed
 * is disabled (forYouFeed.enabled = false).
 */
class AmityForYouFeedDisabledError(
    message: String? = "For You feed is disabled for this network (forYouFeed.enabled = false)",
    cause: Throwable? = null,
    httpStatusCode: Int? = 403
) : AmityException(message, cause, AmityError.FOR_YOU_FEED_DISABLED.code, httpStatusCode)
