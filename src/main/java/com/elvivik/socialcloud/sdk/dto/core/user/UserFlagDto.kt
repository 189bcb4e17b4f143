package com.elvivik.socialcloud.sdk.dto.core.user

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A data class representing an Eko user flag containing user flag data.
 *
 * This class serves as a Data Transfer Object for user flag information.
 */
internal data class UserFlagDto(

    /**
     * The report type for the user flag.
     */
    @SerializedName("reportType")
    val reportType: String?,

    /**
     * The reason for the user flag.
     */
    @SerializedName("reason")
    val reason: String?,

    /**
     * The comment for the user flag.
     */
    @SerializedName("comment")
    val comment: String?,

    /**
     * The creation time of the user flag.
     */
    @SerializedName("createdAt")
    val createdAt: DateTime?,
)
