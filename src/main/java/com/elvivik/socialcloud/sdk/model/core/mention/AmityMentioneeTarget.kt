package com.elvivik.socialcloud.sdk.model.core.mention

import com.google.gson.annotations.SerializedName

/**
 * The users mentioned in a post, comment or message, as sent to the server: the mention type
 * (AmityMentionType.apiKey) and the ids of the mentioned users.
 */
class AmityMentioneeTarget(
    @SerializedName("type")
    private val type: String,
    @SerializedName("userIds")
    private val userIds: List<String>,
) {
    fun getType(): String = type

    fun getUserIds(): List<String> = userIds
}
