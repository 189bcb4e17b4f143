package com.elvivik.socialcloud.sdk.dto.core.user

import com.google.gson.annotations.SerializedName

/**
 * A data class representing an Eko user flag by me containing user flag data.
 *
 * This class serves as a Data Transfer Object for user flag information.
 */
internal data class UserFlagByMeDto(

    /**
     * Whether the user is flagged by me.
     */
    @SerializedName("isFlagByMe")
    val isFlagByMe: Boolean?,

    /**
     * The flag details for the user flag by me.
     */
    @SerializedName("flags")
    val flags: List<UserFlagDto>?
)
