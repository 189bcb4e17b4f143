package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Who may post in a community: anyone, anyone with an admin's review, or admins only.
 */
enum class AmityCommunityPostSettings(
    private val isPostReviewEnabled: Boolean,
    private val onlyAdminCanPost: Boolean,
) {
    ANYONE_CAN_POST(false, false),
    ADMIN_REVIEW_POST_REQUIRED(true, false),
    ADMIN_CAN_POST_ONLY(false, true);

    fun isPostReviewEnabled() = isPostReviewEnabled

    fun getOnlyAdminCanPost() = onlyAdminCanPost
}
