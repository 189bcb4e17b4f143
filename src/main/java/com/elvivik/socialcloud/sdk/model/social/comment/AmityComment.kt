package com.elvivik.socialcloud.sdk.model.social.comment

import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A comment as handed to the app: on what it was made (referenceType/referenceId: a post, a
 * story, some content), by whom, where (target), its data and attachments, replies, reactions,
 * mentions, review state and how far sending it got (syncState).
 */
data class AmityComment(
    internal val commentId: String,
    internal val referenceType: String,
    internal val referenceId: String,
    internal val userId: String,
    internal val parentId: String?,
    internal val rootId: String?,
    internal val dataType: String,
    internal val type: List<String>,
    internal val data: JsonObject,
    internal val attachments: JsonArray,
    internal val metadata: JsonObject?,
    internal val childrenNumber: Int,
    internal var children: List<AmityComment>,
    internal val flagCount: Int,
    internal var myReactions: List<String>,
    internal val reactionCount: Int,
    internal val reactions: AmityReactionMap,
    internal val isDeleted: Boolean,
    internal val editedAt: DateTime,
    internal val createdAt: DateTime,
    internal val updatedAt: DateTime,
    internal val syncState: String,
    internal val mentionees: List<AmityMentionee>,
    internal var user: AmityUser?,
    internal val path: String,
    internal val target: Target,
    internal val pii: JsonArray?,
    internal val links: List<AmityLink>?,
    internal val approvalStatus: AmityCommentApprovalStatus,
) : ReactorObject {

    fun getCommentId(): String = commentId

    fun getParentId(): String? = parentId

    fun isDeleted(): Boolean = isDeleted

    fun getCreatedAt(): DateTime = createdAt

    fun getApprovalStatus(): AmityCommentApprovalStatus = approvalStatus

    fun getState(): State = State.enumOf(syncState)

    /**
     * What the comment was made on, or null for a reference type the SDK does not know.
     */
    fun getReference(): Reference? = when (referenceType) {
        Reference.POST_TYPE -> Reference.POST(referenceId)
        Reference.CONTENT_TYPE -> Reference.CONTENT(referenceId)
        Reference.STORY_TYPE -> Reference.STORY(referenceId)
        else -> null
    }

    override fun uniqueId(): String = commentId

    override fun updatedAt(): DateTime = updatedAt

    /**
     * How far sending a comment made on this device got; stateName is how it is stored.
     */
    enum class State(internal val stateName: String) {
        CREATED("created"),
        SYNCING("syncing"),
        SYNCED("synced"),
        FAILED("failed");

        fun getStateName(): String = stateName

        companion object {
            /**
             * An unknown or missing state counts as synced (a comment that came from the server).
             */
            fun enumOf(stateName: String?): State = values().firstOrNull { it.stateName == stateName } ?: SYNCED
        }
    }

    /**
     * What a comment was made on.
     */
    sealed class Reference {
        class POST(private val postId: String) : Reference() {
            fun getPostId(): String = postId
        }

        class CONTENT(private val contentId: String) : Reference() {
            fun getContentId(): String = contentId
        }

        class STORY(private val storyId: String) : Reference() {
            fun getStoryId(): String = storyId
        }

        internal companion object {
            const val POST_TYPE = "post"
            const val CONTENT_TYPE = "content"
            const val STORY_TYPE = "story"
        }
    }

    /**
     * Where a comment lives: in a community (with the comment author), on a user's feed, on a
     * piece of content, or somewhere the SDK does not know.
     */
    enum class TargetType(val apiKey: String) {
        COMMUNITY("community"),
        USER("user"),
        CONTENT("content"),
        UNKNOWN("unknown");

        companion object {
            fun enumOf(value: String?): TargetType = values().firstOrNull { it.apiKey == value } ?: UNKNOWN
        }
    }

    sealed class Target {
        class COMMUNITY(val communityId: String, val creatorCommunityMemberId: String) : Target()
        class USER(val userId: String) : Target()
        class CONTENT(val contentId: String) : Target()
        object UNKNOWN : Target()
    }

    /**
     * The kinds of data a comment can carry; apiKey is the name the server uses.
     */
    enum class DataType(val apiKey: String) {
        TEXT("text"),
        IMAGE("image"),
    }

    /**
     * A file attached to a comment.
     */
    sealed class Attachment {
        class IMAGE(internal val fileId: String) : Attachment() {
            internal val dataType: DataType = DataType.IMAGE

            fun getFileId(): String = fileId

            fun getDataType(): DataType = dataType
        }
    }
}
