package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * How the source user follows the target user (status: accepted, pending, blocked, none).
 */
@Entity(tableName = "user_follow", primaryKeys = ["sourceUserId", "targetUserId"])
class EkoUserFollowStatusEntity : EkoObject() {
    private var id: String = ""
    var sourceUserId: String = ""
    var targetUserId: String = ""
    var status: String? = null

    override fun getId(): String = id

    fun setId(id: String) {
        this.id = id
    }
}
