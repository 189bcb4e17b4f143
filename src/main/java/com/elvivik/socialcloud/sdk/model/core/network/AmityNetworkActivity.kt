package com.elvivik.socialcloud.sdk.model.core.network

data class AmityNetworkActivity(
    val id: String,
    val type: AmityNetworkActivityType,
    /** Start time in milliseconds. */
    val startedAt: Long,
    /** End time in milliseconds; null while still in flight. */
    val endedAt: Long? = null,
    val request: AmityNetworkRequest? = null,
    val response: AmityNetworkResponse? = null,
    val mqtt: AmityMqttActivity? = null,
    val state: AmityNetworkStateChange? = null,
    /** Error message; null when none. */
    val error: String? = null,
    /** Count of older entries dropped before this one. */
    val droppedBefore: Long = 0
) {
    /**
     * Null while in flight. For example, startedAt 1000 and endedAt 1250 give 250.
     */
    val durationMs: Long? get() = endedAt?.let { it - startedAt }

    /**
     * State and MQTT message entries are never in flight, even without an end time.
     */
    val isInFlight: Boolean get() = endedAt == null && type.isRequestBearing
}
