package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer to a delete request: whether it was done.
 */
data class EkoDeletionDto(
    @SerializedName("success") val isSuccess: Boolean = false,
)
