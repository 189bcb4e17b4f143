/*
 * Creates a post carrying generic attachments on a target and returns it as an AmityPost. execute
 * builds a JSON body from the text and optional title. It passes that body, the mapped attachments
 * and the mapped mentionees to PostRepository.createPostV4. It then looks up the emitted post id
 * through PostGetUseCase, and a null lookup becomes an ITEM_NOT_FOUND error on the returned
 * Single.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityAttachment
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class AttachmentPostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        attachments: List<AmityAttachment>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null,
        tags: List<String>? = null
    ): Single<AmityPost> {
        // No data type is sent, and mapAttachments gets only the list, unlike the file and image
        // creators, which also pass a type key.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text, title),
            attachments = mapAttachments(attachments),
            dataType = null,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags,
            tags = tags
        ).flatMap { postId ->
            PostGetUseCase().execute(postId)?.let {
                Single.just(it)
            } ?: Single.error(AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND))
        }
    }

    /**
     * Text is always written, even when empty; title only when non-null and not blank, so a title
     * of "  " yields just {"text": ...} while "Trip" adds "title": "Trip".
     */
    private fun composeData(text: String, title: String?) = JsonObject().apply {
        addProperty("text",  text)
        title?.takeIf {
            it.isNotBlank()
        }?.let {
            addProperty("title", it)
        }
    }
}
