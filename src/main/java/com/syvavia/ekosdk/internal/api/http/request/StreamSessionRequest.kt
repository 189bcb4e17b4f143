package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

/**
 * The body of a video-streaming user event: like WatchSessionRequest, a signed payload (the
 * signature of the nonce, the timestamp and the data).
 */
class StreamSessionRequest(
    @SerializedName("signature") val signature: String?,
    @SerializedName("nonceStr") val nonceStr: String?,
    @SerializedName("timestamp") val timestamp: String?,
)
