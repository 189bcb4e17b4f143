/*
 * Holds one user's membership in a community as a parcelable value that Android components can
 * pass to each other. All fields are private and read through getter methods. As a ReactorObject,
 * the member is keyed by userId and its freshness is taken from updatedAt. The user reference can
 * be null and can be reassigned inside the module after the member is built.
 */
package com.elvivik.socialcloud.sdk.model.social.member

import android.os.Parcelable
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.syvavia.ekosdk.ReactorObject
import kotlinx.parcelize.Parcelize
import org.amity.types.ObjectId
import org.joda.time.DateTime

/**
 * AmityCommunityMember class represents a Amity community member object.
 */
@Parcelize
data class AmityCommunityMember internal constructor(
    private val communityId: String = ObjectId.get().toHexString(),
    private val userId: String,
    private val channelId: String,
    private val isBanned: Boolean,
    private var roles: AmityRoles,
    private var permissions: AmityPermissions,
    private var lastJoin: DateTime?,
    private val createdAt: DateTime,
    private val updatedAt: DateTime,
    internal var user: AmityUser?
) : Parcelable, ReactorObject {

    /**
     * If the constructor is called without a communityId, the default is a newly generated
     * ObjectId hex string, so each such instance gets a distinct id.
     */
    fun getCommunityId(): String {
        return communityId
    }

    fun getUserId(): String {
        return userId
    }

    fun getChannelId(): String {
        return channelId
    }

    fun isBanned(): Boolean {
        return isBanned
    }

    /**
     * Returns null until the internal user field has been assigned a value.
     */
    fun getUser(): AmityUser? {
        return user
    }

    fun getRoles(): AmityRoles {
        return roles
    }

    fun getLastJoin(): DateTime? {
        return lastJoin
    }

    fun getCreatedAt(): DateTime {
        return createdAt
    }

    fun getUpdatedAt(): DateTime {
        return updatedAt
    }

    /**
     * Returns the same timestamp as getUpdatedAt; this override is the one ReactorObject uses.
     */
    override fun updatedAt(): DateTime {
        return updatedAt
    }

    /**
     * The ReactorObject identity is userId alone, without communityId or channelId.
     */
    override fun uniqueId(): String {
        return userId
    }

}
