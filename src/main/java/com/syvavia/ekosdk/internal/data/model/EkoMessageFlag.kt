/*
 * Holds the flag state of one message in nullable flag and localFlag strings, keyed and identified
 * by messageId.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `message_flag`.
 */
@Entity(tableName = "message_flag", primaryKeys = ["messageId"])
class EkoMessageFlag : EkoObject() {
    var messageId: String = ""
    var flag: String? = null
    var localFlag: String? = null

    override fun getId(): String? = messageId
}
