/*
 * Creates a post with audio attachments. The text/title JSON, the audio list passed through
 * mapAttachments and the mapped mentionees go to createPostV4. The Single then switches to a
 * lookup of the new post id. The lookup runs only after the repository emits the id, and a missing
 * post surfaces as an AmityException with ITEM_NOT_FOUND rather than a null value.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class AudioPostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        audios: List<AmityAudio>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>? = null,
        tags: List<String>? = null
    ): Single<AmityPost> {
        // A new PostRepository is built on each call, and the audio list goes to mapAttachments
        // without any type key.
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text, title),
            attachments = mapAttachments(audios),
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

    private fun composeData(text: String, title: String?) = JsonObject().apply {
        addProperty("text", text)
        title?.takeIf {
            it.isNotBlank()
        }?.let {
            addProperty("title", it)
        }
    }
}
