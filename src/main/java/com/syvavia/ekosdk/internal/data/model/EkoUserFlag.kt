/*
 * Holds the flag state of one user in nullable flag and localFlag strings, keyed and identified by
 * userId.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject

/**
 * A row of `user_flag`.
 */
@Entity(tableName = "user_flag", primaryKeys = ["userId"])
class EkoUserFlag : EkoObject() {
    var userId: String = ""
    var flag: String? = null
    var localFlag: String? = null

    override fun getId(): String? = userId
}
