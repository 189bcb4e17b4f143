/*
 * Defines the Room row for the community_membership table, one row per user per community, with
 * communityId and userId as the composite primary key. Roles and permissions name communityId as
 * their reference id, which ties them to the community. The separate id field and the @Ignore user
 * are left out of the key, equals, hashCode and the debug string; the user is attached afterwards
 * through setUser.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import androidx.room.Ignore
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.EkoObject
import com.syvavia.ekosdk.PermissionEkoObject
import com.syvavia.ekosdk.RoleEkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.JsonObject

import org.amity.types.ObjectId
import org.joda.time.DateTime

@Entity(tableName = "community_membership", primaryKeys = ["communityId", "userId"])
internal class CommunityMembershipEntity() : EkoObject(), RoleEkoObject, PermissionEkoObject {

    override var roles: AmityRoles? = null
    /**
     * Both reference-id methods return communityId rather than this row's id, so the roles and
     * permissions held here are keyed to the community.
     */
    override fun getReferenceRoleId(): String {
        return communityId
    }

    override var permissions: AmityPermissions? = null
    override fun getReferencePermissionId(): String {
        return communityId
    }

    /**
     * Defaults to an empty string and is not part of the primary key, equals or hashCode.
     */
    private var id: String = ""

    override fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    /**
     * Starts as a fresh ObjectId hex string while communityId starts empty. An unset instance
     * therefore already has a distinct user half of its key.
     */
    private var userId: String = ObjectId.get().toHexString()

    override fun getUserId(): String {
        return userId
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    var communityId: String = ""
    var channelId: String? = null
    var metadata: JsonObject? = null
    var communityMembership: String? = null
    var isBanned: Boolean? = false
    @Ignore private var user: UserEntity? = null
    var lastJoin: DateTime? = null

    fun setUser(user: UserEntity) {
        this.user = user
    }

    fun getUser(): UserEntity? {
        return user
    }

    /**
     * After the null and identity checks, it compares nine fields and ignores id and user.
     * isBanned null against false counts as unequal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj === this) {
            return true
        }
        val that = if (obj is CommunityMembershipEntity) obj else null
        return that != null && Objects.equal(this.communityId, that.communityId) &&
                Objects.equal(this.userId, that.userId) &&
                Objects.equal(this.channelId, that.channelId) &&
                Objects.equal(this.metadata, that.metadata) &&
                Objects.equal(this.communityMembership, that.communityMembership) &&
                Objects.equal(this.isBanned, that.isBanned) &&
                Objects.equal(this.roles, that.roles) &&
                Objects.equal(this.permissions, that.permissions) &&
                Objects.equal(this.lastJoin, that.lastJoin)
    }

    /**
     * Hashes the same nine fields that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int {
        return Objects.hashCode(
            communityId,
            userId,
            channelId,
            metadata,
            communityMembership,
            isBanned,
            roles,
            permissions,
            lastJoin
        )
    }

    /**
     * Adds the nine compared fields when a helper is given and then defers to the superclass for
     * the final string.
     */
    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        toStringHelper?.run {
            add("communityId", communityId)
            add("userId", userId)
            add("channelId", channelId)
            add("metadata", metadata)
            add("communityMembership", communityMembership)
            add("isBanned", isBanned)
            add("roles", roles)
            add("permissions", permissions)
            add("lastJoin", lastJoin)
        }

        return super.internalToString(toStringHelper)
    }
}
