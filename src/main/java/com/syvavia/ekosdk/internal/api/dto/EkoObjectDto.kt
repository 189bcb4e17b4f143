package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Base of the server objects: the creation and last-update times that every object carries.
 */
open class EkoObjectDto {
    @SerializedName("createdAt")
    var createdAt: DateTime? = null

    @SerializedName("updatedAt")
    var updatedAt: DateTime? = null
}
