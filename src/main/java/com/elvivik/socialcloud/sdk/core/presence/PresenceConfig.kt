package com.elvivik.socialcloud.sdk.core.presence

/**
 * The presence settings of the network or of rooms: whether presence is on, and how often (in
 * milliseconds) heartbeats are sent and presences synced.
 */
data class PresenceConfig(
    val enabled: Boolean,
    val heartbeatInterval: Int,
    val presenceSyncInterval: Int,
)
