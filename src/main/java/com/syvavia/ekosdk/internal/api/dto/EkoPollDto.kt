package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * A poll as the server sends it: its question, answers, answer type, status and closing time,
 * and whether the active user voted.
 */
data class EkoPollDto(
    @SerializedName("pollId") val pollId: String = "",
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("answers") val answers: JsonArray? = null,
    @SerializedName("answerType") val answerType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("closedAt") val closedAt: DateTime? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("isVoted") val isVoted: Boolean? = null,
) : EkoObjectDto()
