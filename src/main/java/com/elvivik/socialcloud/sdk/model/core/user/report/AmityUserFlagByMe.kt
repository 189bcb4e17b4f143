package com.elvivik.socialcloud.sdk.model.core.user.report

/**
 *  This object has information of flag by me
 */
data class AmityUserFlagByMe(
    val isFlagByMe: Boolean,
    val flags: List<AmityUserFlag>
)
