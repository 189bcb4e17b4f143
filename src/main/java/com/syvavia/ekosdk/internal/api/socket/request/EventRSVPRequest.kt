/*
 * Carries a single required RSVP status string that has no default.
 */
package com.syvavia.ekosdk.internal.api.socket.request

internal data class EventRSVPRequest(
    val status: String
)
