package com.elvivik.socialcloud.sdk.api.social.comment.review

/**
 * Represents the approval status of a comment in the review queue.
 */
enum class AmityCommentApprovalStatus(val apiKey: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected");

    companion object {
        /**
         * Null or any unrecognised key maps to APPROVED, never to null.
         */
        fun enumOf(value: String?) = values().firstOrNull { apiKey -> apiKey.apiKey == value } ?: APPROVED
    }
}
