/*
 * Stores moderation labels for a room in the "room_moderation" table, keyed by a generated
 * ObjectId hex string and linked by roomId, which starts as an empty string.
 */
package com.elvivik.socialcloud.sdk.entity.video.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonArray

import org.amity.types.ObjectId

@Entity(tableName = "room_moderation")
open class RoomModerationEntity : EkoObject() {

    @PrimaryKey var moderationId: String = ObjectId.get().toHexString()

    var roomId: String = ""

    var flagLabels: JsonArray? = null

    var terminateLabels: JsonArray? = null

    override fun getId(): String = moderationId
}
