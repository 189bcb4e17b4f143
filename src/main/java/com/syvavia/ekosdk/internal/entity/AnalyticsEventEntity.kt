/*
 * Defines the Room row for the analytics_event table, holding one analytics event: who acted, on
 * which content, the activity, a deduplication key, a sync priority and optional feed-ranking
 * details. Unless a key is passed in, each new instance gets a fresh ObjectId hex string as its
 * primary key, and getId exposes that key to the EkoObject base. Equality, hashing and the debug
 * string are written by hand rather than generated by the data class.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.core.engine.analytics.AnalyticsEventSyncPriority
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.gson.JsonObject

import java.util.Objects

import org.amity.types.ObjectId

/**
 * Entity for storing analytics events.
 */
@Entity(tableName = "analytics_event")
data class AnalyticsEventEntity(
    @PrimaryKey var eventId: String = ObjectId.get().toHexString(),
    var userId: String = "",
    var contentId: String = "",
    var contentType: String = "",
    var activityType: String = "",
    var metadata: JsonObject? = null,
    var deduplicationKey: String = "",
    var syncPriority: String = AnalyticsEventSyncPriority.LOW.apiKey,
    var location: String? = null,
    var sourceType: String? = null,
    var sourceId: String? = null,
    var feedScoringId: String? = null,
    var feedSnapshotPosition: Int? = null,
    var feedRenderPosition: Int? = null,
    var feedInjectionType: String? = null,
    var feedRelevanceScore: Double? = null,
    var feedPopularityScore: Double? = null,
    var feedFreshnessScore: Double? = null,
    var feedAffinityScore: Double? = null,
    var feedFinalScore: Double? = null,
    var feedMmrPenalty: Double? = null,
) : EkoObject() {

    /**
     * Returns the Room primary key, so the id compared in equals is the same value as eventId.
     */
    override fun getId(): String? = eventId

    /**
     * Checks null and identity first, then puts the same fields of both objects into arrays in
     * matching order and compares them slot by slot with equals, so two nulls in one slot match. A
     * new field must go into both arrays at the same position.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other === this -> true
            other !is AnalyticsEventEntity -> false
            else -> arrayOf(this.id, userId, contentId, contentType, activityType, metadata, deduplicationKey, syncPriority, location, sourceType, sourceId, feedScoringId, feedSnapshotPosition, feedRenderPosition, feedInjectionType, feedRelevanceScore, feedPopularityScore, feedFreshnessScore, feedAffinityScore, feedFinalScore, feedMmrPenalty).contentEquals(arrayOf(other.id, other.userId, other.contentId, other.contentType, other.activityType, other.metadata, other.deduplicationKey, other.syncPriority, other.location, other.sourceType, other.sourceId, other.feedScoringId, other.feedSnapshotPosition, other.feedRenderPosition, other.feedInjectionType, other.feedRelevanceScore, other.feedPopularityScore, other.feedFreshnessScore, other.feedAffinityScore, other.feedFinalScore, other.feedMmrPenalty))
        }
    }

    /**
     * Hashes every field that equals compares except syncPriority, which still keeps equal objects
     * at equal hashes; two events that differ only in priority hash alike but are unequal.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            eventId,
            userId,
            contentId,
            contentType,
            activityType,
            metadata,
            deduplicationKey,
            location,
            sourceType,
            sourceId,
            feedScoringId,
            feedSnapshotPosition,
            feedRenderPosition,
            feedInjectionType,
            feedRelevanceScore,
            feedPopularityScore,
            feedFreshnessScore,
            feedAffinityScore,
            feedFinalScore,
            feedMmrPenalty,
        )
    }

    /**
     * Adds the identifying and feed-position fields to the helper, then lets the base class build
     * the text; with a null helper nothing is added here and null is passed on to super.
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {

        toStringHelper?.add("eventId", eventId)
        toStringHelper?.add("userId", userId)
        toStringHelper?.add("contentId", contentId)
        toStringHelper?.add("contentType", contentType)
        toStringHelper?.add("activityType", activityType)
        toStringHelper?.add("syncPriority", syncPriority)
        toStringHelper?.add("metadata", metadata)
        toStringHelper?.add("deduplicationKey", deduplicationKey)
        toStringHelper?.add("location", location)
        toStringHelper?.add("sourceType", sourceType)
        toStringHelper?.add("sourceId", sourceId)
        toStringHelper?.add("feedScoringId", feedScoringId)
        toStringHelper?.add("feedSnapshotPosition", feedSnapshotPosition)
        toStringHelper?.add("feedRenderPosition", feedRenderPosition)
        toStringHelper?.add("feedInjectionType", feedInjectionType)
        return super.internalToString(toStringHelper)
    }
}
