package com.elvivik.socialcloud.sdk.model.social.post

import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A post as handed to the app: where it was posted (target), by whom, its data by data type, its
 * child posts, counters, reactions, mentions, tags, links and product tags. The users, child
 * posts, latest comments and the active user's reactions and flag are attached after mapping.
 */
data class AmityPost(
    internal val postId: String,
    internal val mid: String,
    internal val target: Target,
    internal val parentPostId: String?,
    internal val postedUserId: String,
    internal val sharedUserId: String?,
    internal val type: DataType,
    internal val structureType: String,
    internal val data: Data,
    internal val metadata: JsonObject?,
    internal val sharedCount: Int,
    internal var isFlaggedByMe: Boolean,
    internal var myReactions: List<String>?,
    internal val reactions: Map<String, Int>,
    internal val reactionCount: Int,
    internal val commentCount: Int,
    internal val localCommentCount: Int,
    internal val pendingAuthoredCommentCount: Int,
    internal val flagCount: Int,
    internal var latestComments: List<AmityComment>?,
    internal val childrenPostIds: List<String>,
    internal var childrenPosts: List<AmityPost>?,
    internal var postedUser: AmityUser?,
    internal var sharedUser: AmityUser?,
    internal val isDeleted: Boolean,
    internal val feedType: AmityFeedType,
    internal val mentionees: List<AmityMentionee>,
    internal val editedAt: DateTime?,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal val path: String,
    internal val impression: Int,
    internal val reach: Int,
    internal val hashtags: List<String>,
    internal val tags: List<String>,
    internal val links: List<AmityLink>?,
    internal val productTags: List<AmityProductTag>,
    internal val pinnedProductId: String?,
    internal val eventId: String?,
) : ReactorObject {

    /**
     * The child posts (attachments, polls, streams...) once attached; none before.
     */
    internal val children: List<AmityPost>
        get() = childrenPosts.orEmpty()

    fun getCreatorId(): String = postedUserId

    fun getMentionees(): List<AmityMentionee> = mentionees

    override fun uniqueId(): String = postId

    override fun updatedAt(): DateTime? = updatedAt

    /**
     * Where a post can be posted; apiKey is the target type the server uses.
     */
    enum class TargetType(val apiKey: String) {
        COMMUNITY("community"),
        USER("user");

        companion object {
            /**
             * An unknown or missing target type counts as a user feed.
             */
            fun enumOf(value: String?): TargetType = values().firstOrNull { it.apiKey == value } ?: USER
        }
    }

    /**
     * Where a post was posted: a community (with the posting user) or a user's feed.
     */
    sealed class Target {
        class COMMUNITY(val communityId: String, val creatorCommunityMemberId: String) : Target()
        class USER(val userId: String) : Target()
    }

    /**
     * The kind of data a post carries; apiKey is the data type the server uses. A type the SDK
     * does not know is CUSTOM with the server's name.
     */
    sealed class DataType(val apiKey: String) {
        object TEXT : DataType("text")
        object IMAGE : DataType("image")
        object FILE : DataType("file")
        object AUDIO : DataType("audio")
        object VIDEO : DataType("video")
        object CLIP : DataType("clip")
        object LIVE_STREAM : DataType("liveStream")
        object POLL : DataType("poll")
        object ROOM : DataType("room")
        object EVENT : DataType("event")
        class CUSTOM(apiKey: String) : DataType(apiKey)

        companion object {
            private val known by lazy { listOf(TEXT, IMAGE, FILE, AUDIO, VIDEO, CLIP, LIVE_STREAM, POLL, ROOM, EVENT) }

            fun sealedOf(apiKey: String): DataType = known.firstOrNull { it.apiKey == apiKey } ?: CUSTOM(apiKey)

            /**
             * Whether posts of this type are made of uploaded files.
             */
            fun isAttachmentType(apiKey: String): Boolean =
                sealedOf(apiKey).let { it == IMAGE || it == FILE || it == AUDIO || it == VIDEO || it == CLIP }
        }
    }

    /**
     * The data of a post by data type: the text of a text post, the file of an image, file, audio,
     * video or clip post, the id of the stream, poll, room or event; rawData is the data as sent.
     */
    sealed class Data(internal val postId: String, internal val rawData: JsonObject?) {

        class TEXT(
            postId: String,
            private val text: String,
            private val title: String,
            internal val pii: JsonArray?,
            internal val metadata: JsonObject?,
        ) : Data(postId, null) {
            fun getText(): String = text
            fun getTitle(): String = title
        }

        class IMAGE(postId: String, internal val fileId: String, rawData: JsonObject?) : Data(postId, rawData)
        class FILE(postId: String, internal val fileId: String, rawData: JsonObject?) : Data(postId, rawData)
        class AUDIO(postId: String, internal val fileId: String, rawData: JsonObject?) : Data(postId, rawData)
        class VIDEO(postId: String, internal val thumbnailFileId: String, rawData: JsonObject?) : Data(postId, rawData)

        class CLIP(
            postId: String,
            internal val thumbnailFileId: String,
            rawData: JsonObject?,
            internal val fileId: String,
            internal val isMute: Boolean,
            internal val displayMode: AmityClip.DisplayMode,
        ) : Data(postId, rawData)

        class LIVE_STREAM(postId: String, internal val streamId: String, rawData: JsonObject?) : Data(postId, rawData)
        class POLL(postId: String, internal val pollId: String, rawData: JsonObject?) : Data(postId, rawData)
        class ROOM(postId: String, internal val roomId: String, rawData: JsonObject?) : Data(postId, rawData)

        class EVENT(postId: String, internal val eventId: String, rawData: JsonObject?) : Data(postId, rawData) {
            fun getEventId(): String = eventId
            fun getText(): String = rawData?.get("text")?.asString.orEmpty()
            fun getTitle(): String = rawData?.get("title")?.asString.orEmpty()
        }

        class CUSTOM(postId: String, internal val dataType: DataType.CUSTOM, rawData: JsonObject?) : Data(postId, rawData)
    }
}
