package com.elvivik.socialcloud.sdk.core.engine.analytics

/**
 * How soon a captured analytics event is sent: with the next high-priority sync, or with the
 * regular batches. apiKey is the value stored with the event.
 */
enum class AnalyticsEventSyncPriority(val apiKey: String) {
    HIGH("high"),
    LOW("low");
}
