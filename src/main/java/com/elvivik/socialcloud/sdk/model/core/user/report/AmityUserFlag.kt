package com.elvivik.socialcloud.sdk.model.core.user.report

import org.joda.time.DateTime

/**
 *  This object has details of user flag.
 */
data class AmityUserFlag(
    val reportType: AmityUserReportType?,
    val reason: String?,
    val comment: String?,
    val createdAt: DateTime?
)
