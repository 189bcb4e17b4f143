/*
 * Creates an image post with optional product tagging and returns it as an AmityPost. The two
 * kinds of tags travel separately. productTags, a list of AmityProductTag.Text items, go straight
 * to createPostV4, while attachmentProductTags go into mapAttachments along with the images and
 * the IMAGE data type key. After the repository emits the new id, PostGetUseCase looks the post
 * up, and a null result fails the Single with ITEM_NOT_FOUND.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityAttachmentProductTags
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ImagePostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        images: List<AmityImage>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null,
        tags: List<String>? = null,
        productTags: List<AmityProductTag.Text>? = null,
        attachmentProductTags: AmityAttachmentProductTags? = null
    ): Single<AmityPost> {
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text, title),
            attachments = mapAttachments(images, AmityPost.DataType.IMAGE.apiKey, attachmentProductTags = attachmentProductTags),
            dataType = null,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags,
            tags = tags,
            productTags = productTags
        ).flatMap { postId ->
            PostGetUseCase().execute(postId)?.let {
                Single.just(it)
            } ?: Single.error(AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND))
        }
    }

    /**
     * Same rule as the other creators: text is always written, and title only when non-null and
     * not blank, so a title of "" is dropped.
     */
    private fun composeData(text: String, title: String?) = JsonObject().apply {
        addProperty("text", text)
        title?.takeIf { it.isNotBlank() }?.let {
            addProperty("title", it)
        }
    }
}
