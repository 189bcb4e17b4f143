/*
 * Stores a user as a Room row in the user table, with @PrimaryKey on userId, which getId returns
 * as a non-null String.
 */
package com.elvivik.socialcloud.sdk.entity.core.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonObject
import org.joda.time.DateTime

/**
 * A user as stored in the `user` table, with the time of the user's last presence heartbeat.
 */
@Entity(tableName = "user")
class UserEntity : EkoObject() {
    /**
     * Makes userId the only key, so the table holds at most one row per user id.
     */
    @PrimaryKey
    var userId: String = ""
    var mid: String = ""
    var path: String = ""
    var displayName: String? = null
    /**
     * Roles, permissions and metadata are objects Room cannot store as columns by itself, so they
     * depend on type converters; each may be null.
     */
    var roles: AmityRoles? = null
    var permissions: AmityPermissions? = null
    var flagCount: Int = 0
    var metadata: JsonObject? = null
    var avatarFileId: String? = null
    var avatarCustomUrl: String? = null
    var description: String? = null
    var isGlobalBan: Boolean = false
    var isDeleted: Boolean = false
    var isBrand: Boolean = false
    /**
     * Stays null until a heartbeat time is stored for the user.
     */
    var lastHeartbeat: DateTime? = null

    override fun getId(): String = userId
}
