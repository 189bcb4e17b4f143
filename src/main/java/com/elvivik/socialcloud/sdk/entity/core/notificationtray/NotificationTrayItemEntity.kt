/*
 * Stores one notification-tray entry as a Room row in the notificationTrayItem table, keyed by
 * notificationId, which getId also hands to the EkoObject base as the object's identifier.
 * Equality is by value over all the stored fields, hashing reuses most of them, and
 * internalToString feeds the same fields into the base's string helper before delegating to it.
 */
package com.elvivik.socialcloud.sdk.entity.core.notificationtray

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayActor
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import org.joda.time.DateTime

@Entity(tableName = "notificationTrayItem")
open class NotificationTrayItemEntity : EkoObject() {

    /**
     * Primary key; it defaults to an empty string, so two fresh instances share the same key until
     * a real one is assigned.
     */
    @PrimaryKey var notificationId: String = ""
    var targetId: String = ""
    /**
     * Defaults to the literal "unknown" rather than to an empty string as targetId does.
     */
    var targetType: String = "unknown"

    /**
     * The fields from here down are nullable, and equals treats null as a value of its own, so a
     * null field and a set one make two items unequal.
     */
    var actionType: String? = null
    var actionReferenceId: String? = null
    var actors: List<AmityNotificationTrayActor> = emptyList()
    var parentId: String? = null
    var actorsCount: Int? = null
    var referenceId: String? = null
    var referenceType: String? = null
    var templatedText: String? = null
    var text: String? = null
    var trayItemCategory: String? = null
    var lastOccurredAt: DateTime? = null
    var lastSeenAt: DateTime? = null
    var daySegment: DateTime? = null
    var latestCommentId: String? = null
    var rootId: String? = null
    /**
     * Returns the primary key as the base-class identifier, so both always agree.
     */
    override fun getId(): String {
        return notificationId
    }

    /**
     * Value equality. Guava's Objects.equal is null-safe, so each pair of fields matches when both
     * are null or both are equal. Because of the is check, an instance of a subclass can equal an
     * instance of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other === this) {
            return true
        }

        if (other is NotificationTrayItemEntity) {
            return Objects.equal(this.targetId, other.targetId)
                    && Objects.equal(this.targetType, other.targetType)
                    && Objects.equal(this.actionType, other.actionType)
                    && Objects.equal(this.actionReferenceId, other.actionReferenceId)
                    && Objects.equal(this.actors, other.actors)
                    && Objects.equal(this.actorsCount, other.actorsCount)
                    && Objects.equal(this.daySegment, other.daySegment)
                    && Objects.equal(this.notificationId, other.notificationId)
                    && Objects.equal(this.lastOccurredAt, other.lastOccurredAt)
                    && Objects.equal(this.lastSeenAt, other.lastSeenAt)
                    && Objects.equal(this.parentId, other.parentId)
                    && Objects.equal(this.referenceId, other.referenceId)
                    && Objects.equal(this.referenceType, other.referenceType)
                    && Objects.equal(this.templatedText, other.templatedText)
                    && Objects.equal(this.text, other.text)
                    && Objects.equal(this.trayItemCategory, other.trayItemCategory)
                    && Objects.equal(this.latestCommentId, other.latestCommentId)
                    && Objects.equal(this.rootId, other.rootId)
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes every field that equals compares except trayItemCategory. Since the hashed fields
        // are a subset, items that are equal still get the same hash.
        return Objects.hashCode(
                targetId,
                targetType,
                actionType,
                actionReferenceId,
                actors,
                actorsCount,
                notificationId,
                daySegment,
                lastOccurredAt,
                lastSeenAt,
                parentId,
                referenceId,
                referenceType,
                templatedText,
                text,
                latestCommentId,
                rootId)
    }

    /**
     * Adds this entity's fields to the given helper, then returns what the base class builds from
     * it. The safe calls skip every add when helper is null.
     */
    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        helper.apply {
            this?.add("targetId", targetId)
            this?.add("targetType", targetType)
            this?.add("lastOccurredAt", lastOccurredAt)
            this?.add("lastSeenAt", lastSeenAt)
            // actionType is labelled action here, and notificationId below is labelled id.
            this?.add("action", actionType)
            this?.add("actionReferenceId", actionReferenceId)
            this?.add("actors", actors)
            this?.add("actorsCount", actorsCount)
            this?.add("id", notificationId)
            this?.add("parentId", parentId)
            this?.add("referenceId", referenceId)
            this?.add("referenceType", referenceType)
            this?.add("templatedText", templatedText)
            this?.add("text", text)
            this?.add("trayItemCategory", trayItemCategory)
            this?.add("lastSeenAt", lastSeenAt)
            this?.add("lastOccurredAt", lastOccurredAt)
            this?.add("daySegment", daySegment)
            this?.add("latestCommentId", latestCommentId)
            this?.add("rootId", rootId)
        }
        return super.internalToString(helper)
    }
}
