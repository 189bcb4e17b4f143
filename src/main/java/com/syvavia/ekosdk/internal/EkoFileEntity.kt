package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.gson.JsonObject

/**
 * An uploaded file (image, video, audio, other) as stored in the `file` table: where it is, its
 * type and access type, and the attributes the server reports (name, size, metadata...).
 */
@Entity(tableName = "file")
class EkoFileEntity : EkoObject() {
    @PrimaryKey
    var fileId: String = ""
    var fileUrl: String? = null
    var filePath: String? = null
    var type: String? = null
    var accessType: String? = null
    var attributes: JsonObject? = null
    var altText: String? = null

    override fun getId(): String = fileId
}
