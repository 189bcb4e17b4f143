/*
 * Holds the values for creating an event. Every field is nullable and defaults to null, so a
 * caller can set any subset of them by name.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * Start and end times are Joda DateTime values, and metadata is a free-form Gson JsonObject.
 */
internal data class EventCreateRequest(
    val title: String? = null,
    val description: String? = null,
    val type: String? = null,

    // Invite-only
    val isInviteOnly: Boolean? = null,

    // Time
    val startTime: DateTime? = null,
    val endTime: DateTime? = null,

    // Origin (optional)
    val originType: String? = null,
    val originId: String? = null,

    // Location / link
    val location: String? = null,
    val externalUrl: String? = null,

    // Media
    val coverImageFileId: String? = null,

    // Extras
    val tags: List<String>? = null,
    val metadata: JsonObject? = null
)
