/*
 * The JSON body of a batch posted to the analytics activities endpoint. Each SerializedName gives
 * the exact key that goes on the wire.
 */
package com.elvivik.socialcloud.sdk.core.data.analytics

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A batch of recorded events as the server takes them.
 */
internal data class AnalyticsActivitiesRequest(
    @SerializedName("activities") val activities: List<Activity>,
) {
    /**
     * One event. Its nullable fields are optional details, and timestamp carries the stored
     * event's createdAt when AnalyticsRemoteDataStore builds it.
     */
    internal data class Activity(
        @SerializedName("contentId") val contentId: String,
        @SerializedName("contentType") val contentType: String,
        @SerializedName("activityType") val activityType: String,
        @SerializedName("deduplicationKey") val deduplicationKey: String,
        @SerializedName("timestamp") val timestamp: DateTime?,
        @SerializedName("metadata") val metadata: JsonObject?,
        @SerializedName("location") val location: String?,
        @SerializedName("sourceType") val sourceType: String?,
        @SerializedName("sourceId") val sourceId: String?,
        @SerializedName("feedRenderPosition") val feedRenderPosition: Int?,
    )
}
