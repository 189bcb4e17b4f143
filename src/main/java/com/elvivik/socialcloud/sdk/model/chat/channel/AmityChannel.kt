/*
 * Models a chat channel as a data class: mostly read-only server fields, plus mutable unread,
 * mention, avatar, preview and pinned-message state. Private properties are exposed through
 * getters. membership(), moderation(), notification() and latestMessage() build helper objects
 * from channelId, and subscription() wraps the channel itself in a topic. markAsRead(),
 * getMyMembership() and isUnreadCountSupport() create a fresh use case on every call and return
 * its result. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, since the parcel has no field names.
 */
package com.elvivik.socialcloud.sdk.model.chat.channel

import android.os.Parcel
import android.os.Parcelable
import com.elvivik.socialcloud.sdk.api.chat.member.AmityChannelModeration
import com.elvivik.socialcloud.sdk.api.chat.member.AmityChannelParticipation
import com.elvivik.socialcloud.sdk.api.chat.message.latest.AmityChannelLatestMessageQuery
import com.elvivik.socialcloud.sdk.api.chat.notification.AmityChannelNotification
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.events.AmityTopicSubscription
import com.elvivik.socialcloud.sdk.chat.domain.channel.member.GetChannelMemberUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.CheckMarkerServiceSupportedUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.reader.MarkChannelAsReadUseCase
import com.elvivik.socialcloud.sdk.core.JsonObjectParceler
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessagePreview
import com.elvivik.socialcloud.sdk.model.chat.message.AmityPinnedMessage
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable unread and mention counters. Two snapshots of one channel that differ only in
 * unreadCount are therefore not equal.
 */
data class AmityChannel constructor(
        internal val channelId: String,
        private val defaultSubChannelId: String,
        private val displayName: String,
        private val metadata: JsonObject? = null,
        private val messageCount: Int,
        private val isRateLimited: Boolean,
        private val isMuted: Boolean,
        private val lastActivity: DateTime,
        private val lastMessageAt: DateTime? = null,
        private val memberCount: Int,
        private val moderatorMemberCount: Int,
        private val tags: AmityTags,

        internal var unreadCount: Int = 0,
        internal var subChannelsUnreadCount: Int = 0,
        internal var hasMentioned: Boolean = false,
        internal var isMentioned: Boolean = false,
        internal var defaultSubChannelUnreadCount: Int = 0,
        internal var hasDefaultSubChannelUnreadMention: Boolean = false,

        private val type: Type,
        internal val avatarFileId: String? = null,
        internal var avatar: AmityImage? = null,
        internal val messagePreviewId: String? = null,
        internal var messagePreview: AmityMessagePreview? = null,
        internal var pinnedMessage: AmityPinnedMessage? = null,
        private val isDeleted: Boolean,
        private val isPublic: Boolean,
        private val createdAt: DateTime,
        private val updatedAt: DateTime,
        private val attachedTo: AttachedTo? = null,
        internal val path: String,
        internal val notificationMode: String? = null
) : Parcelable, ReactorObject {

    // apiKey is the lowercase string matched by enumOf, while parceling stores the constant's
    // name, so the two spellings must not be mixed.
    enum class Type(val apiKey: String) {

        COMMUNITY("community"),
        LIVE("live"),
        BROADCAST("broadcast"),
        CONVERSATION("conversation"),
        STANDARD("standard"),
        PRIVATE("private");

        /**
         * enumOf matches apiKey exactly and case-sensitively: enumOf("live") gives LIVE, but
         * enumOf("LIVE") and enumOf(null) both give COMMUNITY.
         */
        companion object {
            // Unknown or missing keys fall back to COMMUNITY
            fun enumOf(type: String?): Type = values().firstOrNull { it.apiKey == type } ?: COMMUNITY
        }
    }

    fun getChannelId() = channelId

    val channelType: Type
        get() = type

    fun getDefaultSubChannelId() = defaultSubChannelId

    fun getDisplayName() = displayName

    fun getMetadata() = metadata

    fun getMemberCount() = memberCount

    fun getModeratorMemberCount() = moderatorMemberCount

    @Deprecated(
        "Only the marker-based unread pipeline, which is being retired, ever writes this value. " +
            "Please use getUnreadCount() to read the unread count of this channel.",
        replaceWith = ReplaceWith("getUnreadCount()")
    )
    fun getSubChannelsUnreadCount() = subChannelsUnreadCount

    fun isMentioned() = isMentioned

    fun isRateLimited() = isRateLimited

    fun isMuted() = isMuted

    fun getLastActivity() = lastActivity

    fun getLastMessageAt() = lastMessageAt

    fun getTags() = tags

    fun getUnreadCount() = unreadCount

    fun getPinnedMessage() = pinnedMessage

    fun getMessagePreview() = messagePreview

    fun getMessagePreviewId() = messagePreviewId

    fun getNotificationMode() = notificationMode

    fun getAvatar() = avatar

    fun isDeleted() = isDeleted

    fun isPublic() = isPublic

    fun getCreatedAt() = createdAt

    fun getUpdatedAt() = updatedAt

    fun getAttachedTo() = attachedTo

    // Both ids are optional. readString gives back null for a string written as null, so a null
    // postId or videoStreamId survives a round trip without an extra flag.
    class AttachedTo(
            val postId: String? = null,
            val videoStreamId: String? = null) : Parcelable {

        companion object CREATOR : Parcelable.Creator<AttachedTo> {
            override fun createFromParcel(parcel: Parcel): AttachedTo {
                return AttachedTo(
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<AttachedTo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The write order, postId then videoStreamId, must match the two reads in
         * createFromParcel, or the values swap.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(postId)
            dest.writeString(videoStreamId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    // Each call builds a new helper from channelId alone; nothing is cached on the channel.
    fun membership() = AmityChannelParticipation(channelId)

    fun moderation() = AmityChannelModeration(channelId)

    fun notification() = AmityChannelNotification(channelId)

    fun latestMessage() = AmityChannelLatestMessageQuery.Builder(channelId)

    // These two overrides fulfil ReactorObject: channelId serves as the unique key, and updatedAt
    // is returned as stored.
    override fun updatedAt() = updatedAt

    override fun uniqueId() = channelId

    // The topic receives this whole channel instance, not only its id.
    fun subscription() = AmityTopicSubscription(AmityTopic.CHANNEL(this))

    /**
     * Indicates if this channel's type is supported by the marker-based unread count system.
     */
    fun isUnreadCountSupport(): Boolean {
        // The answer depends only on the channel's type, passed to a use case created for this
        // call.
        return CheckMarkerServiceSupportedUseCase().execute(type)
    }

    /**
     * Marks this channel as read by updating the user's read marker.
     */
    fun markAsRead(): Completable {
        return MarkChannelAsReadUseCase().execute(channelId)
    }

    fun getMyMembership(): Flowable<AmityChannelMember> {
        // The user id is read when this method runs, so the stream is tied to whoever is signed in
        // at that moment.
        return GetChannelMemberUseCase().execute(channelId, AmityCoreClient.getUserId())
    }

    companion object CREATOR : Parcelable.Creator<AmityChannel> {
        override fun createFromParcel(parcel: Parcel): AmityChannel {
            // Reads must mirror writeToParcel one for one. The !! on required strings throws a
            // NullPointerException if the parcel holds null there.
            val channelId = parcel.readString()!!
            val defaultSubChannelId = parcel.readString()!!
            val displayName = parcel.readString()!!
            // Metadata is read and written only by JsonObjectParceler, so both sides agree on its
            // layout, including a null object.
            val metadata = JsonObjectParceler.create(parcel)
            val messageCount = parcel.readInt()
            // Booleans travel as ints. Any nonzero value reads as true, though the writer only
            // emits 1 or 0.
            val isRateLimited = parcel.readInt() != 0
            val isMuted = parcel.readInt() != 0
            val lastActivity = parcel.readSerializable() as DateTime
            // A null lastMessageAt survives the round trip. The non-null casts for lastActivity,
            // createdAt and updatedAt would fail if null had been written.
            val lastMessageAt = parcel.readSerializable() as DateTime?
            val memberCount = parcel.readInt()
            val moderatorMemberCount = parcel.readInt()
            // Tags are read inline with no presence flag, which works because tags is non-null and
            // always written.
            val tags = AmityTags.CREATOR.createFromParcel(parcel)
            val unreadCount = parcel.readInt()
            val subChannelsUnreadCount = parcel.readInt()
            val hasMentioned = parcel.readInt() != 0
            val isMentioned = parcel.readInt() != 0
            val defaultSubChannelUnreadCount = parcel.readInt()
            val hasDefaultSubChannelUnreadMention = parcel.readInt() != 0
            // valueOf expects the enum name, such as "LIVE", and throws IllegalArgumentException
            // for any other string. It pairs with type.name on the write side, not with enumOf.
            val type = Type.valueOf(parcel.readString()!!)
            val avatarFileId = parcel.readString()
            // Each optional object is preceded by an int flag. A 0 means null and nothing follows;
            // a 1 means the object's own parcel data follows at once.
            val avatar = if (parcel.readInt() == 0) null else AmityImage.CREATOR.createFromParcel(
                    parcel)
            val messagePreviewId = parcel.readString()
            val messagePreview = if (parcel.readInt() == 0) null else AmityMessagePreview.CREATOR.createFromParcel(
                    parcel)
            val pinnedMessage = if (parcel.readInt() == 0) null else AmityPinnedMessage.CREATOR.createFromParcel(
                    parcel)
            val isDeleted = parcel.readInt() != 0
            val isPublic = parcel.readInt() != 0
            val createdAt = parcel.readSerializable() as DateTime
            val updatedAt = parcel.readSerializable() as DateTime
            val attachedTo = if (parcel.readInt() == 0) null else AttachedTo.CREATOR.createFromParcel(
                    parcel)
            // path is required and read with !!, while notificationMode is allowed to stay null.
            val path = parcel.readString()!!
            val notificationMode = parcel.readString()

            return AmityChannel(
                    channelId,
                    defaultSubChannelId,
                    displayName,
                    metadata,
                    messageCount,
                    isRateLimited,
                    isMuted,
                    lastActivity,
                    lastMessageAt,
                    memberCount,
                    moderatorMemberCount,
                    tags,
                    unreadCount,
                    subChannelsUnreadCount,
                    hasMentioned,
                    isMentioned,
                    defaultSubChannelUnreadCount,
                    hasDefaultSubChannelUnreadMention,
                    type,
                    avatarFileId,
                    avatar,
                    messagePreviewId,
                    messagePreview,
                    pinnedMessage,
                    isDeleted,
                    isPublic,
                    createdAt,
                    updatedAt,
                    attachedTo,
                    path,
                    notificationMode
            )
        }

        override fun newArray(size: Int): Array<AmityChannel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        dest.writeString(defaultSubChannelId)
        dest.writeString(displayName)
        // The metadata layout here is left to JsonObjectParceler, matching the create call used
        // when reading.
        JsonObjectParceler.write(metadata, dest, flags)
        dest.writeInt(messageCount)
        dest.writeInt(if (isRateLimited) 1 else 0)
        dest.writeInt(if (isMuted) 1 else 0)
        dest.writeSerializable(lastActivity)
        dest.writeSerializable(lastMessageAt)
        dest.writeInt(memberCount)
        dest.writeInt(moderatorMemberCount)
        tags.writeToParcel(dest, flags)
        dest.writeInt(unreadCount)
        dest.writeInt(subChannelsUnreadCount)
        dest.writeInt(if (hasMentioned) 1 else 0)
        dest.writeInt(if (isMentioned) 1 else 0)
        dest.writeInt(defaultSubChannelUnreadCount)
        dest.writeInt(if (hasDefaultSubChannelUnreadMention) 1 else 0)
        // Writing name rather than apiKey keeps this in step with Type.valueOf during reading. For
        // example, LIVE is written as "LIVE", not "live".
        dest.writeString(type.name)
        dest.writeString(avatarFileId)
        // The presence flag comes first so the reader knows whether avatar data follows. Without
        // it, a null avatar would shift every later field.
        if (avatar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because avatar is a var property, so the compiler cannot smart-cast
            // it after the null check. The val attachedTo below needs no !!.
            avatar!!.writeToParcel(dest, flags)
        }
        dest.writeString(messagePreviewId)
        if (messagePreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messagePreview!!.writeToParcel(dest, flags)
        }
        if (pinnedMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pinnedMessage!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        if (attachedTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attachedTo.writeToParcel(dest, flags)
        }
        // path and notificationMode are written last. Any new field must be added at the same
        // position on both the write and read sides.
        dest.writeString(path)
        dest.writeString(notificationMode)
    }
}
