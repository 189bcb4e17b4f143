/*
 * Converts a user-flag DTO into the AmityUserFlagByMe model, mapping each flag entry to an
 * AmityUserFlag whose report type is resolved through AmityUserReportType.enumOf.
 */
package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.elvivik.socialcloud.sdk.dto.core.user.UserFlagByMeDto
import com.elvivik.socialcloud.sdk.model.core.user.report.AmityUserFlag
import com.elvivik.socialcloud.sdk.model.core.user.report.AmityUserFlagByMe
import com.elvivik.socialcloud.sdk.model.core.user.report.AmityUserReportType

internal class UserFlagByMeMapper {
    fun map(dto: UserFlagByMeDto): AmityUserFlagByMe {
        return AmityUserFlagByMe(
            isFlagByMe = dto.isFlagByMe ?: false,
            flags = dto.flags.orEmpty().map {
                AmityUserFlag(
                    reportType = AmityUserReportType.enumOf(it.reportType),
                    reason = it.reason,
                    comment = it.comment,
                    createdAt = it.createdAt
                )
            })
    }

}
