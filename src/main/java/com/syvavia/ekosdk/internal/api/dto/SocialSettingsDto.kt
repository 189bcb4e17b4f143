/*
 * Social settings: enabled defaults to false and every other field defaults to null.
 */
package com.syvavia.ekosdk.internal.api.dto

data class SocialSettingsDto(
        val enabled: Boolean = false,
        val story: SocialStorySettingsDto? = null,
        val membershipAcceptance: String? = null,
        val isAllowEditCommentWhenReviewingEnabled: Boolean? = null
) : EkoObjectDto()
