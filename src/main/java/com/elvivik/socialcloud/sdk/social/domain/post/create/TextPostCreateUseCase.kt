/*
 * Creates a plain text post whose data object holds only the text and, when it is not blank, a
 * title. No data type and no attachments are sent; links and text product tags can be passed
 * through to createPostV4 instead. The created post is reloaded through PostGetUseCase, and a null
 * lookup becomes an ITEM_NOT_FOUND error on the returned Single.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

class TextPostCreateUseCase: PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null,
        tags: List<String>? = null,
        links: List<AmityLink>? = null,
        productTags: List<AmityProductTag.Text>? = null
    ): Single<AmityPost> {
        val repository = PostRepository()
        val data = composeData(text, title)
        val mentionees = mapMentionees(mentionUserIds)
        // The two nulls are the attachments and the data type. Links and productTags are passed by
        // position, so their order must match createPostV4's parameters.
        return repository.createPostV4(
            targetType, targetId, data, null, null, metadata, mentionees, hashtags, tags,
            links, productTags
        ).flatMap { post ->
            PostGetUseCase().execute(post)?.let {  Single.just(it) } ?: Single.error<AmityPost>(AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND))
        }
    }

    private fun composeData(text: String, title: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("text", text)
        // For example, a title of "" or "\t" yields a data object with only the text property.
        if(!title.isNullOrEmpty() && title.isNotBlank()) {
            jsonObject.addProperty("title", title)
        }
        return jsonObject
    }
}
