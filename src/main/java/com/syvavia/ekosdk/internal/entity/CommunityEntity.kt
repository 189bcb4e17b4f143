/*
 * Defines the Room row for the community table, which holds a community's profile text, settings
 * flags, counters and metadata, keyed by communityId. The fields marked @Ignore (avatarFile, user
 * and categories) are not stored in the row and are attached afterwards through their setters.
 * Tags and category ids sit behind explicit getters and setters that satisfy TaggedEkoObject and
 * CategoryEkoObject. Equality, hashing and the debug string all work from the same chosen subset
 * of fields.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.entity.social.category.CommunityCategoryEntity
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.CategoryEkoObject
import com.syvavia.ekosdk.EkoCategoryIds
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.TaggedEkoObject
import com.syvavia.ekosdk.internal.EkoFileEntity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * Because equals tests the argument with `is`, an instance of a subclass can compare equal to a
 * base instance when the listed fields match.
 */
@Entity(tableName = "community")
internal open class CommunityEntity : EkoObject(), CategoryEkoObject, TaggedEkoObject {
    /**
     * Not part of equals, hashCode or the debug string, so two entities that differ only here
     * still compare equal.
     */
    var mid: String = ""
    var path: String = ""
    var communityType: String? = null
    var channelId: String? = null
    var userId: String? = null
    var displayName: String? = null
    var description: String? = null
    var avatarFileId: String? = null
    @Ignore var avatarFile: EkoFileEntity? = null
    @Ignore var user: UserEntity? = null
    /**
     * This stays null until setCategories is called, and getCategories then hands back an empty
     * list instead of null.
     */
    @Ignore private var categories: List<CommunityCategoryEntity>? = null
    var isOfficial: Boolean? = false
    var isPublic: Boolean? = false
    var isDiscoverable: Boolean? = null
    var onlyAdminCanPost: Boolean? = false
    var requiresJoinApproval: Boolean? = null
    /**
     * Starts as an empty AmityTags and has a non-null type, so getTags never returns null.
     */
    private var tags: AmityTags = AmityTags()
    var postsCount: Int? = 0
    var membersCount: Int? = 0
    var isJoined: Boolean? = false
    var isDeleted: Boolean? = false
    var editedAt: DateTime? = null
    var needApprovalOnPostCreation: Boolean? = false
    var needApprovalOnCommentCreation: Boolean? = false
    var allowCommentInStory: Boolean? = false
    private var categoryIds: EkoCategoryIds = EkoCategoryIds()
    var metadata: JsonObject? = null

    /**
     * A new instance gets a fresh ObjectId hex string as its key unless a caller overwrites it, so
     * default-constructed rows do not all share one key.
     */
    @PrimaryKey var communityId: String = ObjectId.get().toHexString()

    // The community id serves as the entity id.
    override fun getId(): String {
        return communityId
    }

    override fun getCategoryIds(): EkoCategoryIds {
        return categoryIds
    }

    fun setCategoryIds(categoryIds: EkoCategoryIds) {
        this.categoryIds = categoryIds
    }

    override fun getTags(): AmityTags {
        return tags
    }

    fun setTags(tags: AmityTags) {
        this.tags = tags
    }

    fun setCategories(categories: List<CommunityCategoryEntity>) {
        this.categories = categories
    }

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }

        val that = if (obj is CommunityEntity) obj else null

        return that != null && Objects.equal(this.communityId, that.communityId) &&
                Objects.equal(this.path, that.path) &&
                Objects.equal(this.channelId, that.channelId) &&
                Objects.equal(this.userId, that.userId) &&
                Objects.equal(this.displayName, that.displayName) &&
                Objects.equal(this.description, that.description) &&
                Objects.equal(this.avatarFileId, that.avatarFileId) &&
                Objects.equal(this.isOfficial, that.isOfficial) &&
                Objects.equal(this.isPublic, that.isPublic) &&
                Objects.equal(this.onlyAdminCanPost, that.onlyAdminCanPost) &&
                Objects.equal(this.tags, that.tags) &&
                Objects.equal(this.metadata, that.metadata) &&
                Objects.equal(this.postsCount, that.postsCount) &&
                Objects.equal(this.membersCount, that.membersCount) &&
                Objects.equal(this.isJoined, that.isJoined) &&
                Objects.equal(this.isDeleted, that.isDeleted) &&
                Objects.equal(this.categoryIds, that.categoryIds) &&
                Objects.equal(
                    this.needApprovalOnPostCreation,
                    that.needApprovalOnPostCreation
                )
    }

    /**
     * Hashes exactly the 18 fields that equals compares, which keeps equal objects' hashes equal.
     * A field added to one of the two methods must also be added to the other.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            communityId,
            path,
            channelId,
            userId,
            displayName,
            description,
            avatarFileId,
            isOfficial,
            isPublic,
            onlyAdminCanPost,
            tags,
            metadata,
            postsCount,
            membersCount,
            isJoined,
            isDeleted,
            categoryIds,
            needApprovalOnPostCreation
        )
    }

    fun getCategories(): List<CommunityCategoryEntity> {
        return categories ?: listOf()
    }

    /**
     * Appends the same fields to the helper when one is given and then lets the superclass build
     * the string. Note that isDeleted appears under the key "isClosed".
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper?.run {
            add("communityId", communityId)
            add("path", path)
            add("channelId", channelId)
            add("userId", userId)
            add("displayName", displayName)
            add("description", description)
            add("avatarFileId", avatarFileId)
            add("isOfficial", isOfficial)
            add("isPublic", isPublic)
            add("onlyAdminCanPost", onlyAdminCanPost)
            add("tags", tags)
            add("metadata", metadata)
            add("postsCount", postsCount)
            add("membersCount", membersCount)
            add("isJoined", isJoined)
            add("isClosed", isDeleted)
            add("categoryIds", categoryIds)
            add("needApprovalOnPostCreation", needApprovalOnPostCreation)
        }

        return super.internalToString(toStringHelper)
    }
}
