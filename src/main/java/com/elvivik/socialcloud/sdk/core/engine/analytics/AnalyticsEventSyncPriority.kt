package com.elvivik.socialcloud.sdk.core.engine.analytics

/**
 * How soon a recorded analytics event is sent: high-priority events go out first.
 */
enum class AnalyticsEventSyncPriority(
    val apiKey: String,
) {
    HIGH("high"),
    LOW("low"),
}
