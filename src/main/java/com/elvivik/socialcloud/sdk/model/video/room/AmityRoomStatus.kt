/*
 * Room states, each paired with its API string, and a lookup that turns API strings back into
 * states.
 */
package com.elvivik.socialcloud.sdk.model.video.room

enum class AmityRoomStatus(val apiKey: String) {
    IDLE("idle"),
    LIVE("live"),
    WAITING_RECONNECT("waitingReconnect"),
    ENDED("ended"),
    RECORDED("recorded"),
    TERMINATED("terminated"),
    ERROR("error");

    companion object {
        /**
         * Null or unmatched input yields IDLE instead of failing, so enumOf("paused") returns
         * IDLE.
         */
        fun enumOf(v: String?): AmityRoomStatus =
            values().firstOrNull { it.apiKey == v } ?: IDLE
    }
}
