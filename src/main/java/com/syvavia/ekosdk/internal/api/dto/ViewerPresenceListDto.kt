package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Wraps viewer presence entries with total and limit counts; viewers defaults to empty, and total
 * and limit default to null.
 */
data class ViewerPresenceListDto(
        @SerializedName("viewers")
        val viewers: List<ViewerPresenceDto> = listOf(),

        @SerializedName("total")
        val total: Int? = null,

        @SerializedName("limit")
        val limit: Int? = null
)
