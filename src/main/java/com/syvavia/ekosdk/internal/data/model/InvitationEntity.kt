package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject

/**
 * An invitation of a user by another to a target (a community, a room as co-host...), with its
 * type and status.
 */
@Entity(tableName = "invitation")
class InvitationEntity : EkoObject() {
    @PrimaryKey
    var invitationId: String = ""
    var type: String = ""
    var targetId: String = ""
    var targetType: String = ""
    var invitedUserId: String = ""
    var inviterUserId: String = ""
    var status: String = ""
    var communityId: String? = null

    override fun getId(): String = invitationId
}
