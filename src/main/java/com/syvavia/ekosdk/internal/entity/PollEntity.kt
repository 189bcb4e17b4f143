/*
 * Stores one poll keyed by pollId, with its question, title, answers as a JSON array, answer type,
 * status and whether it is deleted or voted on.
 */
package com.syvavia.ekosdk.internal.entity

import androidx.room.Entity
import com.google.gson.JsonArray
import com.syvavia.ekosdk.EkoObject
import org.joda.time.DateTime

/**
 * A row of `poll`.
 */
@Entity(tableName = "poll", primaryKeys = ["pollId"])
class PollEntity : EkoObject() {
    var pollId: String = ""
    var userId: String = ""
    var question: String = ""
    var title: String = ""
    var answers: JsonArray = JsonArray()
    var answerType: String = ""
    var status: String = ""
    /**
     * Defaults to the epoch when no close time is set.
     */
    var closedAt: DateTime = DateTime(0)
    var isDeleted: Boolean = false
    var isVoted: Boolean = false

    override fun getId(): String? = pollId
}
