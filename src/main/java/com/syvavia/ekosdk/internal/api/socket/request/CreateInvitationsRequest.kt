package com.syvavia.ekosdk.internal.api.socket.request

/**
 * Invitations of one type to a target (a community or a room) for these users.
 */
internal data class CreateInvitationsRequest(
    val type: String,
    val targetId: String,
    val targetType: String,
    val userIds: List<String>,
)
