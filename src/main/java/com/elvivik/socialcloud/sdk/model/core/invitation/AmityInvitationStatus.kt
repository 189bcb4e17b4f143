package com.elvivik.socialcloud.sdk.model.core.invitation

/**
 * Where an invitation stands; value is the status name the server uses.
 */
enum class AmityInvitationStatus(val value: String) {
    PENDING("pending"),
    APPROVED("approved"),
    REJECTED("rejected"),
    CANCELLED("cancelled"),
}
