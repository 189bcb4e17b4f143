/*
 * Creates a video post from AmityVideo items the caller already has. The text and optional title
 * form the data object, while the inherited mapAttachments turns the videos into attachments using
 * the VIDEO api key, along with any attachment-level product tags. Text-level product tags go to
 * createPostV4 separately, and the data type argument stays null. As in the other create use
 * cases, the created result is swapped for the post returned by PostGetUseCase, or for an
 * ITEM_NOT_FOUND error when none is returned.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityAttachmentProductTags
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

class VideoPostCreateUseCase: PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        videos: List<AmityVideo>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?,
        tags: List<String>? = null,
        productTags: List<AmityProductTag.Text>? = null,
        attachmentProductTags: AmityAttachmentProductTags? = null
    ): Single<AmityPost> {
        val repository = PostRepository()
        val data = composeData(text, title)
        // The video type is given here through the attachment mapping rather than as the post data
        // type.
        val attachments = mapAttachments(videos,
            AmityPost.DataType.VIDEO.apiKey, attachmentProductTags = attachmentProductTags)
        val mentionees = mapMentionees(mentionUserIds)
        return repository.createPostV4(
            targetType, targetId, data, attachments, null, metadata, mentionees, hashtags, tags,
            productTags = productTags
        ).flatMap { post ->
            PostGetUseCase().execute(post)?.let { Single.just(it) } ?: Single.error<AmityPost>(AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND))
        }
    }

    private fun composeData(text: String, title: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("text", text)
        // Only titles with at least one non-whitespace character are stored.
        if(!title.isNullOrEmpty() && title.isNotBlank()) {
            jsonObject.addProperty("title", title)
        }
        return jsonObject
    }
}
