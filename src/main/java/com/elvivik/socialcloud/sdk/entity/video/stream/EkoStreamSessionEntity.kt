/*
 * Stores a watch session of a stream as a Room row keyed by sessionId, which getId returns, with
 * its watch time and sync bookkeeping.
 */
package com.elvivik.socialcloud.sdk.entity.video.stream

import androidx.room.Entity
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `stream_session`.
 */
@Entity(tableName = "stream_session", primaryKeys = ["sessionId"])
class EkoStreamSessionEntity : EkoObject() {
    var sessionId: String = ""
    var streamId: String? = null
    var title: String? = null
    /**
     * A Long that starts at zero.
     */
    var watchSeconds: Long = 0
    var startTime: DateTime? = null
    var endTime: DateTime? = null
    var resolution: String? = null
    var syncState: String = ""
    var syncedAt: DateTime? = null
    /**
     * The sync fields start as empty text, a null time and zero retries.
     */
    var retryCount: Int = 0

    override fun getId(): String? = sessionId
}
