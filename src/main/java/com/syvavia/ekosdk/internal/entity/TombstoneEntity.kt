/*
 * Records one object by id with an error code and a model type, and objectId is both the key and
 * getId.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `tombstone`.
 */
@Entity(tableName = "tombstone", primaryKeys = ["objectId"])
class TombstoneEntity : EkoObject() {
    var objectId: String = ""
    var errorCode: Int = 0
    var modelType: String = ""

    override fun getId(): String? = objectId
}
