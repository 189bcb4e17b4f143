package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.model.social.post.AmityPost

internal object PostRepositoryHelper {

    /**
     * The data types as the server names them, comma-separated.
     */
    fun convertPostTypesToString(dataTypes: List<AmityPost.DataType>): String =
        dataTypes.joinToString(",") { it.apiKey }
}
