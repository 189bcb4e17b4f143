/*
 * Defines a Room database row for the "room" table on top of EkoObject, holding a room's status,
 * timing, playback, resolution, ownership and parent/child links. The primary key defaults to a
 * new ObjectId hex string. Equality and hashing use only a few identity and state fields, and the
 * string form adds four fields before delegating to the superclass.
 */
package com.elvivik.socialcloud.sdk.entity.video.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "room")
open class RoomEntity : EkoObject() {

    /**
     * A fresh ObjectId hex string is generated per instance, so two newly built entities get
     * different keys unless one is assigned.
     */
    @PrimaryKey var roomId: String = ObjectId.get().toHexString()

    var status: String? = null

    var liveAt: DateTime? = null

    var endedAt: DateTime? = null

    var recordedAt: DateTime? = null

    var durationSeconds: Int? = null

    var title: String? = null

    var description: String? = null

    var channelEnabled: Boolean = false

    var livePlaybackUrl: String? = null

    var channelId: String? = null

    var liveResolutionAspectRatio: String? = null

    var recordedResolutionAspectRatio: String? = null

    var liveResolutionWidth: Int? = null

    var liveResolutionHeight: Int? = null

    var recordedResolutionWidth: Int? = null

    var recordedResolutionHeight: Int? = null

    var liveThumbnailUrl: String? = null

    var recordedUrl: List<String>? = null

    var recordedThumbnailUrl: List<String>? = null

    var deletedAt: DateTime? = null

    var deletedById: String? = null

    var isDeleted: Boolean = false

    var participants: JsonArray? = null

    var path: String? = null

    var creatorId: String? = null

    var metadata: JsonObject? = null

    var type: String? = null

    var targetId: String? = null

    var targetType: String? = null

    var referenceId: String? = null

    var referenceType: String? = null

    var parentRoomId: String? = null

    var childRoomIds: List<String>? = null

    var thumbnailFileId: String? = null

    override fun getId(): String = roomId

    /**
     * Only roomId, status, title, description, channelEnabled, channelId, isDeleted and
     * participants are compared, so timestamps, URLs, resolutions, metadata and links do not
     * affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other === this) {
            return true
        }

        // The safe cast gives null for any non-RoomEntity, which makes the result false; because
        // the class is open, subclass instances can still compare equal.
        val roomEntity = other as? RoomEntity
        return roomEntity != null && Objects.equal(roomId, roomEntity.roomId)
                && Objects.equal(status, roomEntity.status)
                && Objects.equal(title, roomEntity.title)
                && Objects.equal(description, roomEntity.description)
                && Objects.equal(channelEnabled, roomEntity.channelEnabled)
                && Objects.equal(channelId, roomEntity.channelId)
                && Objects.equal(isDeleted, roomEntity.isDeleted)
                && Objects.equal(participants, roomEntity.participants)
    }

    /**
     * The hash uses the same fields as equals except participants, so objects that are equal still
     * produce the same hash.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(roomId, status, title, description, channelEnabled, channelId, isDeleted)
    }

    /**
     * The four fields are appended only when a helper is passed; with null, the superclass alone
     * builds the string.
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper
            ?.add("roomId", roomId)
            ?.add("status", status)
            ?.add("title", title)
            ?.add("isDeleted", isDeleted)
        return super.internalToString(toStringHelper)
    }
}
