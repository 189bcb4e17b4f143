/*
 * Holds one user's RSVP to one event, with status kept as a raw string and timestamps read as Joda
 * DateTime.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Every field is nullable with a null default, so a record missing keys still deserializes; the
 * user appears under three separate ids.
 */
internal data class EventRSVPDto(
    @SerializedName("eventId")
    val eventId: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("createdAt")
    val createdAt: DateTime? = null,

    @SerializedName("respondedAt")
    val respondedAt: DateTime? = null,

    @SerializedName("updatedAt")
    val updatedAt: DateTime? = null,

    @SerializedName("userInternalId")
    val userInternalId: String? = null,

    @SerializedName("userPublicId")
    val userPublicId: String? = null
)
