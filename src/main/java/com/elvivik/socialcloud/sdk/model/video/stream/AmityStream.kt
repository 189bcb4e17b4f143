package com.elvivik.socialcloud.sdk.model.video.stream

import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.ReactorObject
import org.joda.time.DateTime

/**
 * A live or recorded video stream as handed to the app. The creator, thumbnail, post, community,
 * live chat channel and child streams are attached after mapping.
 */
data class AmityStream(
    internal val streamId: String,
    internal val creatorId: String?,
    internal val thumbnailId: String?,
    internal val moderationId: String,
    internal val referenceId: String?,
    internal val referenceType: String?,
    internal val targetId: String?,
    internal val targetType: String?,
    internal val postId: String?,
    internal val channelId: String?,
    internal val isParent: Boolean,
    internal val childStreamIds: List<String>,
    internal val createdAt: DateTime?,
    internal val updatedAt: DateTime?,
    internal var user: AmityUser? = null,
    internal var thumbnailImage: AmityImage? = null,
    internal var post: AmityPost? = null,
    internal var community: AmityCommunity? = null,
    internal var channel: AmityChannel? = null,
    internal var childStreams: List<AmityStream>? = null,
) : ReactorObject {

    fun isParent(): Boolean = isParent

    override fun uniqueId(): String = streamId

    override fun updatedAt(): DateTime? = updatedAt

    /**
     * What a stream was made for; apiKey is the reference type the server uses.
     */
    enum class ReferenceType(val apiKey: String) {
        POST("post");

        companion object {
            fun enumOf(value: String): ReferenceType? = values().firstOrNull { it.apiKey == value }
        }
    }

    /**
     * Where a stream was posted; apiKey is the target type the server uses.
     */
    enum class TargetType(val apiKey: String) {
        COMMUNITY("community");

        companion object {
            fun enumOf(value: String): TargetType? = values().firstOrNull { it.apiKey == value }
        }
    }
}
