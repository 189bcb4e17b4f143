package com.elvivik.socialcloud.sdk.model.social.community

/**
 * Who may post in a community: anyone, anyone with an admin's review, or admins only.
 */
enum class AmityCommunityPostSettings {
    ANYONE_CAN_POST,
    ADMIN_REVIEW_POST_REQUIRED,
    ADMIN_CAN_POST_ONLY,
}
