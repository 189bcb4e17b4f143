/*
 * Holds the flag state of one post in nullable flag and localFlag strings, keyed and identified by
 * postId.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `post_flag`.
 */
@Entity(tableName = "post_flag", primaryKeys = ["postId"])
class EkoPostFlag : EkoObject() {
    var postId: String = ""
    var flag: String? = null
    var localFlag: String? = null

    override fun getId(): String? = postId
}
