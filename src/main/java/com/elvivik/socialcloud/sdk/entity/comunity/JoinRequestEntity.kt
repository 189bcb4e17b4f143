/*
 * Stores a join request as a Room row in the joinRequest table, keyed by joinRequestId, which
 * getId also returns, so the table key and the object's id are the same string.
 */
package com.elvivik.socialcloud.sdk.entity.comunity

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `joinRequest`.
 */
@Entity(tableName = "joinRequest", primaryKeys = ["joinRequestId"])
class JoinRequestEntity : EkoObject() {
    var joinRequestId: String = ""
    var type: String = ""
    var networkId: String = ""
    var targetId: String = ""
    var targetType: String = ""
    var userId: String = ""
    var status: String = ""
    /**
     * Room can store these Joda DateTime fields only through a registered type converter.
     */
    var respondedAt: DateTime? = null
    var createdDate: DateTime? = null
    var updatedDate: DateTime? = null
    /**
     * The requestor and responder ids are all nullable, unlike userId and targetId, which always
     * hold a string.
     */
    var requestorId: String? = null
    var requestorInternalId: String? = null
    var requestorPublicId: String? = null
    var responderId: String? = null
    var responderInternalId: String? = null
    var responderPublicId: String? = null

    override fun getId(): String? = joinRequestId
}
