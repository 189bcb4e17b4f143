package com.elvivik.socialcloud.sdk.helper.core.mention

import com.google.gson.JsonObject

/**
 * The user mentions that a post's, comment's or message's metadata records: each an entry of its
 * "mentioned" array with the mention's place in the text ("index", "length") and its "userId".
 */
class AmityMentionMetadataGetter(private val metadata: JsonObject) {

    fun getMentionedUsers(): List<AmityUserMentionMetadata> =
        metadata.getAsJsonArray("mentioned")?.mapNotNull { element ->
            val entry = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            val userId = entry.get("userId")?.asString ?: return@mapNotNull null
            AmityUserMentionMetadata(userId, entry.get("index")?.asInt ?: 0, entry.get("length")?.asInt ?: 0)
        }.orEmpty()
}

/** One mention of a user: the text from [index], [length] characters long. */
data class AmityUserMentionMetadata(val userId: String, val index: Int, val length: Int)
