package com.elvivik.socialcloud.sdk.model.core.session

/**
 * The visitor with this user id reached the usage limit of visitor sessions.
 */
data class AmityVisitorUsageLimitEvent(val userId: String)
