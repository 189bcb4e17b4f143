/*
 * Maps one row of the Room table "comment" to a comment's stored fields, and also carries an
 * author and latest replies that are attached in memory only. getRawData and getRawAttachments
 * give callers non-null JSON even when the stored value is null. Equality and hashing cover the
 * same set of content fields, and internalToString adds its own fields to the helper before
 * handing it to the parent class.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.api.social.comment.review.AmityCommentApprovalStatus
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * The primary key defaults to the hex string of a newly generated ObjectId, so an entity built
 * without an id still gets a key at construction.
 */
@Entity(tableName = "comment")
internal data class CommentEntity(
    @PrimaryKey var commentId: String = ObjectId.get().toHexString(),
    var path: String = "",
    var referenceType: String = "",
    var referenceId: String = "",
    var userId: String = "",
    var parentId: String? = null,
    var rootId: String? = null,
    var dataType: String = "",
    var dataTypes: List<String> = listOf(),
    var data: JsonObject? = null,
    var attachments: JsonArray? = null,
    var metadata: JsonObject? = null,
    var childrenNumber: Int = 0,
    var flagCount: Int = 0,
    var reactions: AmityReactionMap = AmityReactionMap(),
    var reactionCount: Int = 0,
    var isDeleted: Boolean = false,
    var editedAt: DateTime = DateTime.now(),
    var syncState: String = AmityComment.State.SYNCED.getStateName(),
    var segmentNumber: Int = 0,
    var mentionees: List<EkoMentioneesDto> = emptyList(),
    var targetType: String = "",
    var targetId: String = "",
    var pii: JsonArray? = null,
    var links: JsonArray? = null,
    var approvalStatus: String = AmityCommentApprovalStatus.APPROVED.apiKey,
) : EkoObject() {

    @Ignore private var user: UserEntity? = null
    @Ignore private var latestReplies: List<CommentEntity> = listOf()
    var myReactions: List<String> = listOf()

    /**
     * Gives EkoObject its identity from the same value Room uses as the primary key.
     */
    override fun getId(): String {
        return commentId
    }

    fun setUser(user: UserEntity) {
        this.user = user
    }

    fun getUser(): UserEntity? {
        return user
    }

    fun setLatestReplies(commentEntity: List<CommentEntity>) {
        latestReplies = commentEntity
    }

    fun getLatestReplies(): List<CommentEntity> {
        return latestReplies
    }

    /**
     * When data is set, commentId is added to that same JsonObject, so the stored data gains the
     * property too. For example, {"text":"hi"} becomes {"text":"hi","commentId":"abc"}. When data
     * is null, a fresh object holding only commentId is returned and data stays null.
     */
    fun getRawData(): JsonObject {
        val rawData = data ?: JsonObject()
        rawData.addProperty("commentId", commentId)
        return rawData
    }

    /**
     * When attachments is null, a new empty array is returned on each call and the field is not
     * set.
     */
    fun getRawAttachments(): JsonArray {
        return attachments ?: JsonArray()
    }

    // syncState and approvalStatus are not part of equality
    override fun equals(other: Any?): Boolean {
        // The checks run in this order: null gives false, the same instance gives true, and a
        // non-CommentEntity fails the safe cast. Besides syncState and approvalStatus, the
        // comparison also leaves out user, latestReplies and myReactions, so two entities that
        // differ only in these compare equal.
        if (other == null) {
            return false
        }
        if (other === this) {
            return true
        }
        val entity = other as? CommentEntity
        return entity != null
                && Objects.equal(commentId, entity.commentId)
                && Objects.equal(path, entity.path)
                && Objects.equal(referenceType, entity.referenceType)
                && Objects.equal(referenceId, entity.referenceId)
                && Objects.equal(userId, entity.userId)
                && Objects.equal(parentId, entity.parentId)
                && Objects.equal(rootId, entity.rootId)
                && Objects.equal(dataType, entity.dataType)
                && Objects.equal(dataTypes, entity.dataTypes)
                && Objects.equal(data, entity.data)
                && Objects.equal(attachments, entity.attachments)
                && Objects.equal(metadata, entity.metadata)
                && Objects.equal(childrenNumber, entity.childrenNumber)
                && Objects.equal(flagCount, entity.flagCount)
                && Objects.equal(reactions, entity.reactions)
                && Objects.equal(reactionCount, entity.reactionCount)
                && Objects.equal(isDeleted, entity.isDeleted)
                && Objects.equal(editedAt, entity.editedAt)
                && Objects.equal(segmentNumber, entity.segmentNumber)
                && Objects.equal(mentionees, entity.mentionees)
                && Objects.equal(targetType, entity.targetType)
                && Objects.equal(targetId, entity.targetId)
                && Objects.equal(pii, entity.pii)
                && Objects.equal(links, entity.links)
    }

    override fun hashCode(): Int {
        // This hashes exactly the fields that equals compares, which keeps equal entities at equal
        // hashes. A field added to one of the two methods must be added to the other.
        return Objects.hashCode(
            commentId,
            path,
            referenceType,
            referenceId,
            userId,
            parentId,
            rootId,
            dataType,
            dataTypes,
            data,
            attachments,
            metadata,
            childrenNumber,
            flagCount,
            reactions,
            reactionCount,
            isDeleted,
            editedAt,
            segmentNumber,
            mentionees,
            targetType,
            targetId,
            pii,
            links
        )
    }

    /**
     * A null helper skips every field and goes straight to the parent. The output lists syncState
     * but leaves out isDeleted, approvalStatus, user, latestReplies and myReactions.
     */
    protected override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        if (toStringHelper != null) {
            toStringHelper.add("commentId", commentId)
            toStringHelper.add("path", path)
            toStringHelper.add("referenceType", referenceType)
            toStringHelper.add("referenceId", referenceId)
            toStringHelper.add("userId", userId)
            toStringHelper.add("parentId", parentId)
            toStringHelper.add("rootId", rootId)
            toStringHelper.add("dataType", dataType)
            toStringHelper.add("dataTypes", dataTypes)
            toStringHelper.add("childrenNumber", childrenNumber)
            toStringHelper.add("data", data)
            toStringHelper.add("attachments", attachments)
            toStringHelper.add("metadata", metadata)
            toStringHelper.add("flagCount", flagCount)
            toStringHelper.add("reactions", reactions)
            toStringHelper.add("reactionCount", reactionCount)
            toStringHelper.add("editedAt", editedAt)
            toStringHelper.add("syncState", syncState)
            toStringHelper.add("segmentNumber", segmentNumber)
            toStringHelper.add("mentionees", mentionees)
            toStringHelper.add("targetType", targetType)
            toStringHelper.add("targetId", targetId)
            toStringHelper.add("pii", pii)
            toStringHelper.add("links", links)
        }
        return super.internalToString(toStringHelper)
    }
}
