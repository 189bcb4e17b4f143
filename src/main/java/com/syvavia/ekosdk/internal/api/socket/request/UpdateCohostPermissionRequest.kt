/*
 * Wraps one required Boolean, which Gson serializes as canManageProductTags.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.annotations.SerializedName

data class UpdateCohostPermissionRequest(
    @SerializedName("canManageProductTags")
    val canManageProductTags: Boolean,
)
