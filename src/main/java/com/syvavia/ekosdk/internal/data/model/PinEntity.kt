package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A pin: an object (referenceType/referenceId, e.g. a post) pinned at a placement of a target
 * (e.g. a community), by whom and when.
 */
@Entity(tableName = "pin")
class PinEntity(
    @PrimaryKey
    var pinId: String,
    var referenceId: String,
    var referenceType: String,
    var placement: String,
    var targetId: String,
    var targetType: String,
    var pinnedBy: String,
    var pinnedAt: DateTime,
    var lastPinsUpdatedAt: DateTime,
) : EkoObject() {

    override fun getId(): String = pinId
}
