/*
 * Holds an optional decline reason, serialized under the JSON key "reason".
 */
package com.syvavia.ekosdk.internal.api.socket.request

import com.google.gson.annotations.SerializedName

internal data class CommentDeclineRequest(
    @SerializedName("reason") val reason: String? = null
)
