package com.syvavia.ekosdk.internal.api.dto

import org.joda.time.DateTime

/**
 * A viewer entry pairing a nullable user ID with a nullable Joda join time.
 */
class ViewerPresenceDto(val userId: String? = null, val joinedAt: DateTime? = null)
