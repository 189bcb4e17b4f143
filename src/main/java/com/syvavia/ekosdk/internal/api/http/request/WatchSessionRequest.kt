/*
 * Holds the body of a signed watch-session report. Gson serializes the private fields under their
 * SerializedName keys, and the companion create is the only code shown that sets them.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.google.gson.annotations.SerializedName

class WatchSessionRequest {

    @SerializedName("nonceStr")
    private var nonceStr: String? = null

    @SerializedName("rooms")
    private var rooms: List<WatchSession>? = null

    @SerializedName("signature")
    private var signature: String? = null

    @SerializedName("timestamp")
    private var timestamp: String? = null

    companion object {
        /**
         * Copies each argument into its matching field and keeps nulls exactly as given.
         */
        fun create(
            signature: String?,
            nonceStr: String?,
            timestamp: String?,
            rooms: List<WatchSession>?
        ): WatchSessionRequest {
            val request = WatchSessionRequest()
            request.signature = signature
            request.nonceStr = nonceStr
            request.timestamp = timestamp
            request.rooms = rooms
            return request
        }
    }

}
