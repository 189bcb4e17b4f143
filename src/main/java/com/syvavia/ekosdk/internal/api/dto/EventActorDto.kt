/*
 * Maps the JSON key userInternalId onto a nullable field, extending EkoObjectDto.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

internal data class EventActorDto(
    @SerializedName("userInternalId")
    var userInternalId: String? = null
) : EkoObjectDto()
