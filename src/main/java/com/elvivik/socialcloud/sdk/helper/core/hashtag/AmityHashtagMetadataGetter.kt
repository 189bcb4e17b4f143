package com.elvivik.socialcloud.sdk.helper.core.hashtag

import com.google.gson.JsonObject

/**
 * The hashtags that a post's metadata records: each an entry of its "hashtags" array with the
 * hashtag's place in the text ("index", "length").
 */
class AmityHashtagMetadataGetter(private val metadata: JsonObject) {

    fun getHashtags(): List<AmityHashtagMetadata> =
        metadata.getAsJsonArray("hashtags")?.mapNotNull { element ->
            val entry = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            AmityHashtagMetadata(entry.get("index")?.asInt ?: 0, entry.get("length")?.asInt ?: 0)
        }.orEmpty()
}

/** One hashtag: the text from [index], [length] characters long. */
data class AmityHashtagMetadata(val index: Int, val length: Int)
