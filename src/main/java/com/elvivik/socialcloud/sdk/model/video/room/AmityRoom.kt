/*
 * Models a video room as returned by the server, with read-only accessors over its fields plus a
 * few mutable, internally set links to related objects (creator, channel, participants, thumbnail,
 * child rooms, moderation). Some values are derived on read rather than stored, and the linked
 * post is fetched through a use case on each read. The room can be written to and rebuilt from an
 * Android Parcel: writeToParcel and the private Parcel constructor must handle the fields in the
 * same order, and nested child rooms and participants are handled the same way, one level at a
 * time. Invitation and analytics calls are keyed by roomId and delegate to freshly created use
 * case or analytics objects.
 */
package com.elvivik.socialcloud.sdk.model.video.room

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.api.video.room.analytics.AmityRoomAnalytics
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.events.AmityRoomEvents
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitation
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.usecase.invitation.CreateCohostInvitationUseCase
import com.syvavia.ekosdk.internal.usecase.invitation.GetMyCohostInvitationUseCase
import com.syvavia.ekosdk.internal.usecase.invitation.ObserveMyCohostInvitationUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Because this is a data class, equals, hashCode, copy and toString cover every constructor
 * parameter, including the internal vars that are reassigned after construction, so two rooms with
 * the same roomId can compare unequal once one has had its creator or participants filled in.
 */
data class AmityRoom(
    internal val roomId: String,
    private val type: AmityRoomType,
    private val targetType: String?,
    private val targetId: String?,
    private val referenceType: String?,
    private val referenceId: String?,
    private val channelEnabled: Boolean,
    private val channelId: String?,
    private val title: String?,
    private val description: String?,
    internal val thumbnailFileId: String?,
    private val status: AmityRoomStatus,
    private val livePlaybackUrl: String?,
    private val durationSeconds: Int?,
    private val parentRoomId: String?,
    internal val childRoomIds: List<String>,
    internal var childRooms: List<AmityRoom>,
    private val creatorId: String?,
    private val isDeleted: Boolean,
    private val metadataJson: JsonObject?,
    private val createdAt: DateTime?,
    private val updatedAt: DateTime?,
    private val liveAt: DateTime?,
    private val endedAt: DateTime?,
    private val recordedAt: DateTime?,
    private val recordedUrl: List<String>?,
    private val recordedThumbnailUrl: List<String>?,
    internal val path: String,
    private val liveThumbnailUrl: String?,
    private val liveResolution: AmityRoomResolution?,
    private val recordedResolution: AmityRoomResolution?,
    internal var creator: AmityUser? = null,
    internal var channel: AmityChannel? = null,
    internal var participants: List<Participant> = emptyList(),
    internal var thumbnail: AmityImage? = null,
) : Parcelable, ReactorObject {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy;
     * writeToParcel does not write it either, so a room rebuilt from a Parcel starts with null
     * moderation.
     */
    internal var moderation: AmityRoomModeration? = null

    fun getRoomId(): String {
        return roomId
    }

    fun getStatus(): AmityRoomStatus {
        return status
    }

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }

    fun isChannelEnabled(): Boolean {
        return channelEnabled
    }

    fun getChannelId(): String? {
        return channelId
    }

    fun getChannel(): AmityChannel? {
        return channel
    }

    fun getReferenceId(): String? {
        return referenceId
    }

    fun getReferenceType(): String? {
        return referenceType
    }

    fun getParticipants(): List<Participant> {
        return participants
    }

    fun getChildRoomIds(): List<String> {
        return childRoomIds
    }

    /**
     * Holds whatever rooms were attached internally; it is kept separately from childRoomIds and
     * is not derived from it here.
     */
    fun getChildRooms(): List<AmityRoom> {
        return childRooms
    }

    fun getParentRoomId(): String? {
        return parentRoomId
    }

    fun getCreatorId(): String? {
        return creatorId
    }

    fun getCreator(): AmityUser? {
        return creator
    }

    fun isDeleted(): Boolean {
        return isDeleted
    }

    fun getCreatedAt(): DateTime? {
        return createdAt
    }

    fun getUpdatedAt(): DateTime? {
        return updatedAt
    }

    fun getLiveAt(): DateTime? {
        return liveAt
    }

    fun getEndedAt(): DateTime? {
        return endedAt
    }

    fun getRecordedAt(): DateTime? {
        return recordedAt
    }

    fun getLivePlaybackUrl(): String? {
        return livePlaybackUrl
    }

    fun getModeration(): AmityRoomModeration? {
        return moderation
    }

    fun getThumbnailFileId(): String? {
        return thumbnailFileId
    }

    fun getThumbnail(): AmityImage? {
        return thumbnail
    }

    fun getLiveThumbnailUrl(): String? {
        return liveThumbnailUrl
    }

    fun getLiveResolution(): AmityRoomResolution? {
        return liveResolution
    }

    fun getRecordedResolution(): AmityRoomResolution? {
        return recordedResolution
    }

    val metadata: JsonObject?
        get() = metadataJson
    /**
     * True when parentRoomId is null, empty or only whitespace, for example "" or "  ", so a blank
     * parent id is treated the same as having no parent.
     */
    val isParent: Boolean
        get() = parentRoomId.isNullOrBlank()

    /**
     * Pairs each recorded URL with the thumbnail at the same index; for urls [a, b] and thumbnails
     * [t] the result is (a, t), (b, null), and extra thumbnails are ignored. A null recordedUrl
     * list yields an empty list.
     */
    val recordedPlaybackInfos: List<RecordedPlaybackInfo>
        get() = recordedUrl?.mapIndexed { index, url ->
            RecordedPlaybackInfo(url, recordedThumbnailUrl?.getOrNull(index))
        } ?: emptyList()

    val post: AmityPost?
        get() {
            // Runs a new PostGetUseCase on every read and returns its result directly; it returns
            // null without a lookup unless referenceType is exactly "post" and referenceId is set.
            return if (referenceType == "post" && referenceId != null) {
                PostGetUseCase().execute(referenceId)
            } else null
        }

    /**
     * Both ReactorObject members come straight from the room's own fields: identity is roomId and
     * the version timestamp is the server updatedAt.
     */
    override fun updatedAt(): DateTime? {
        return updatedAt
    }

    override fun uniqueId(): String {
        return roomId
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read. A nullable Int is stored as a
     * presence flag followed by the value only when the flag is non-zero. Enums are restored with
     * valueOf from their names, which throws on a name that does not exist, and the !! reads throw
     * if a required value was written as null.
     */
    @Suppress("DEPRECATION")
    private constructor(parcel: Parcel) : this(
        roomId = parcel.readString()!!,
        type = AmityRoomType.valueOf(parcel.readString()!!),
        targetType = parcel.readString(),
        targetId = parcel.readString(),
        referenceType = parcel.readString(),
        referenceId = parcel.readString(),
        channelEnabled = parcel.readInt() != 0,
        channelId = parcel.readString(),
        title = parcel.readString(),
        description = parcel.readString(),
        thumbnailFileId = parcel.readString(),
        status = AmityRoomStatus.valueOf(parcel.readString()!!),
        livePlaybackUrl = parcel.readString(),
        durationSeconds = if (parcel.readInt() != 0) parcel.readInt() else null,
        parentRoomId = parcel.readString(),
        childRoomIds = parcel.createStringArrayList()!!,
        childRooms = mutableListOf<AmityRoom>().apply {
            // Reads the count written before the child rooms, then rebuilds each one recursively
            // through CREATOR; a count of 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(CREATOR.createFromParcel(parcel))
            }
        },
        creatorId = parcel.readString(),
        isDeleted = parcel.readInt() != 0,
        metadataJson = JsonObjectParceler.create(parcel),
        createdAt = parcel.readSerializable() as DateTime?,
        updatedAt = parcel.readSerializable() as DateTime?,
        liveAt = parcel.readSerializable() as DateTime?,
        endedAt = parcel.readSerializable() as DateTime?,
        recordedAt = parcel.readSerializable() as DateTime?,
        recordedUrl = parcel.createStringArrayList(),
        recordedThumbnailUrl = parcel.createStringArrayList(),
        path = parcel.readString()!!,
        liveThumbnailUrl = parcel.readString(),
        liveResolution = if (parcel.readInt() != 0) AmityRoomResolution.CREATOR.createFromParcel(
            parcel
        ) else null,
        recordedResolution = if (parcel.readInt() != 0) AmityRoomResolution.CREATOR.createFromParcel(
            parcel
        ) else null,
        creator = if (parcel.readInt() != 0) AmityUser.CREATOR.createFromParcel(parcel) else null,
        channel = if (parcel.readInt() != 0) AmityChannel.CREATOR.createFromParcel(parcel) else null,
        participants = mutableListOf<Participant>().apply {
            // Mirrors the participant count and per-participant writes at the end of
            // writeToParcel.
            val size = parcel.readInt()
            repeat(size) {
                add(Participant.createFromParcel(parcel))
            }
        },
        thumbnail = if (parcel.readInt() != 0) AmityImage.CREATOR.createFromParcel(parcel) else null,
    )

    /**
     * Wraps a room topic for this room and the chosen event set; the subscription itself is
     * handled by AmityTopicSubscription.
     */
    fun subscription(events: AmityRoomEvents): AmityTopicSubscription {
        return AmityTopicSubscription(AmityTopic.ROOM(this, events))
    }

    /**
     * A new use case instance is created on each call, and nothing runs until the returned
     * Completable is subscribed.
     */
    fun createInvitation(userId: String): Completable {
        return CreateCohostInvitationUseCase().execute(roomId, userId)
    }

    /**
     * Fetches the current user's cohost invitations for this room as a single list.
     */
    fun getInvitation(): Single<List<AmityInvitation>> {
        return GetMyCohostInvitationUseCase().execute(roomId)
    }

    /**
     * Streams the current user's cohost invitations for this room as they are emitted.
     */
    fun observeInvitation(): Flowable<AmityInvitation> {
        return ObserveMyCohostInvitationUseCase().execute(roomId)
    }

    /**
     * Returns a new analytics object bound to this room instance on each call.
     */
    fun analytics(): AmityRoomAnalytics {
        return AmityRoomAnalytics(this)
    }
    /**
     * enumOf compares apiKey exactly and is case-sensitive, so "coHost" maps to CoHost, while
     * "cohost", null or any unknown value maps to Unknown. Parceling uses the enum name instead,
     * for example "CoHost", not the apiKey.
     */
    enum class ParticipantType(val apiKey: String) {
        HOST("host"), CoHost("coHost"), Unknown("unknown");
        companion object {
            fun enumOf(value: String?): ParticipantType {
                return values().firstOrNull { it.apiKey == value } ?: Unknown
            }
        }
    }

    /**
     * enumOf falls back to POST for any value, including null, so it never signals an unrecognised
     * reference type.
     */
    enum class ReferenceType(val apiKey: String) {
        POST("post");
        companion object {
            fun enumOf(value: String?): ReferenceType {
                return values().firstOrNull { it.apiKey == value } ?: POST
            }
        }
    }

    /**
     * Represents information about a room's recorded video and its thumbnail.
     * This data class can be used to store the URL of the recorded video and the
     * associated thumbnail URL.
     *
     * @property url the URL of the recorded video.
     * @property thumbnailUrl the URL of the thumbnail associated with the recorded video.
     */
    data class RecordedPlaybackInfo(
        var url: String? = null,
        var thumbnailUrl: String? = null,
    )

    /**
     * Width and height are optional, so each is parceled as a presence flag followed by the value
     * only when present.
     */
    data class AmityRoomResolution(
        val aspectRatio: String?,
        val width: Int?,
        val height: Int?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(aspectRatio)
            // Parcel has no nullable int, so a 1 or 0 flag comes first; createFromParcel reads the
            // flag before deciding whether to read a value.
            dest.writeInt(
                if (width != null) {
                    1
                } else {
                    0
                }
            )
            width?.let { dest.writeInt(it) }
            dest.writeInt(
                if (height != null) {
                    1
                } else {
                    0
                }
            )
            height?.let { dest.writeInt(it) }
        }

        @Suppress("DEPRECATION")
        companion object CREATOR : Parcelable.Creator<AmityRoomResolution> {
            /**
             * Reads aspectRatio, then the width flag and value, then the height flag and value,
             * which is the order writeToParcel uses.
             */
            override fun createFromParcel(parcel: Parcel): AmityRoomResolution {
                return AmityRoomResolution(
                    aspectRatio = parcel.readString(),
                    width = if (parcel.readInt() != 0) parcel.readInt() else null,
                    height = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<AmityRoomResolution?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is a plain class, not a data class, so instances compare by reference; that also
     * affects AmityRoom equality, because participants is a constructor parameter.
     */
    class Participant(
        val type: ParticipantType,
        val userId: String,
        val userInternalId: String?,
        val user: AmityUser? = null,
        val canManageProductTags: Boolean?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the type by enum name, the ids, the user behind a presence flag, and the nullable
         * flag as two ints: false is written as 1 then 0, true as 1 then 1, and null as a single
         * 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            dest.writeString(userId)
            dest.writeString(userInternalId)
            dest.writeInt(if (user != null) 1 else 0)
            user?.writeToParcel(dest, flags)
            dest.writeInt(if (canManageProductTags != null) 1 else 0)
            canManageProductTags?.let { dest.writeInt(if (it) 1 else 0) }
        }

        @Suppress("DEPRECATION")
        companion object CREATOR : Parcelable.Creator<Participant> {
            override fun createFromParcel(parcel: Parcel): Participant {
                return Participant(
                    type = ParticipantType.valueOf(parcel.readString()!!),
                    userId = parcel.readString()!!,
                    userInternalId = parcel.readString(),
                    user = if (parcel.readInt() != 0) AmityUser.CREATOR.createFromParcel(parcel) else null,
                    canManageProductTags = if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<Participant?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Booleans are written as 1 or 0, DateTime values through writeSerializable, and nullable
     * nested objects as a presence flag followed by the object; the Parcel constructor reads them
     * back in this same sequence.
     */
    @Suppress("DEPRECATION")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(type.name)
        parcel.writeString(targetType)
        parcel.writeString(targetId)
        parcel.writeString(referenceType)
        parcel.writeString(referenceId)
        parcel.writeInt(if (channelEnabled) 1 else 0)
        parcel.writeString(channelId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbnailFileId)
        parcel.writeString(status.name)
        parcel.writeString(livePlaybackUrl)
        parcel.writeInt(
            if (durationSeconds != null) {
                1
            } else {
                0
            }
        )
        // The value is written only when present, right after its flag.
        durationSeconds?.let { parcel.writeInt(it) }
        parcel.writeString(parentRoomId)
        // Read back with createStringArrayList followed by !!, so this list must be non-null when
        // written.
        parcel.writeStringList(childRoomIds)
        parcel.writeInt(childRooms.size)
        // Each child writes its own full field sequence, including its own child rooms, so nesting
        // repeats to whatever depth the tree has.
        childRooms.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(creatorId)
        parcel.writeInt(if (isDeleted) 1 else 0)
        // Metadata encoding is handled entirely by JsonObjectParceler; JsonObjectParceler.create
        // reads it back at the same position.
        JsonObjectParceler.write(metadataJson, parcel, flags)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeSerializable(liveAt)
        parcel.writeSerializable(endedAt)
        parcel.writeSerializable(recordedAt)
        parcel.writeStringList(recordedUrl)
        parcel.writeStringList(recordedThumbnailUrl)
        parcel.writeString(path)
        parcel.writeString(liveThumbnailUrl)
        parcel.writeInt(if (liveResolution != null) 1 else 0)
        liveResolution?.writeToParcel(parcel, flags)

        parcel.writeInt(if (recordedResolution != null) 1 else 0)
        recordedResolution?.writeToParcel(parcel, flags)

        parcel.writeInt(if (creator != null) 1 else 0)
        creator?.writeToParcel(parcel, flags)

        parcel.writeInt(if (channel != null) 1 else 0)
        channel?.writeToParcel(parcel, flags)

        // The count comes first so the reader knows how many participant records follow.
        parcel.writeInt(participants.count())
        participants.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(if (thumbnail != null) 1 else 0)
        thumbnail?.writeToParcel(parcel, flags)
    }

    @Suppress("DEPRECATION")
    companion object CREATOR : Parcelable.Creator<AmityRoom> {
        override fun createFromParcel(parcel: Parcel): AmityRoom {
            return AmityRoom(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<AmityRoom?> {
            return arrayOfNulls(size)
        }
    }
}
