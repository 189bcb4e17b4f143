/*
 * Describes changes to an existing event. Only eventId is required, and every other field is
 * nullable with a null default.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * Unlike the create request, this one has no originType or originId fields.
 */
internal data class EventUpdateRequest(
    val eventId: String,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null,
    val isInviteOnly: Boolean? = null,
    val startTime: DateTime? = null,
    val endTime: DateTime? = null,
    val location: String? = null,
    val externalUrl: String? = null,
    val coverImageFileId: String? = null,
    val tags: List<String>? = null,
    val metadata: JsonObject? = null
)
