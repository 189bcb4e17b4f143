package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * One watched stretch of a room as the watch-session report sends it; times are UTC ISO strings.
 */
class WatchSession private constructor(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("roomId") val roomId: String?,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
    @SerializedName("watchSeconds") val watchSeconds: Long,
) {
    companion object {
        fun create(sessionId: String, roomId: String?, startTime: String, endTime: String, watchSeconds: Long) =
            WatchSession(sessionId, roomId, startTime, endTime, watchSeconds)
    }
}
