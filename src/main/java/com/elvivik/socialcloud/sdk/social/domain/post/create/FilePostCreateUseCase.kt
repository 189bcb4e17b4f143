/*
 * Creates a file post and returns it as an AmityPost once the new id has been looked up. The
 * text/title body, the files passed to mapAttachments with the FILE data type key, and the mapped
 * mentionees go to createPostV4 with no top-level data type. flatMap then fetches the post by id
 * and fails with ITEM_NOT_FOUND when nothing comes back.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class FilePostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        files: List<AmityFile>,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?,
        tags: List<String>? = null
    ): Single<AmityPost> {
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text, title),
            attachments = mapAttachments(files, AmityPost.DataType.FILE.apiKey),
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
     * A title of "Notes" adds "title":"Notes"; a null or blank title leaves only the text.
     */
    private fun composeData(text: String, title: String?) = JsonObject().apply {
        addProperty("text", text)
        title?.takeIf {
            it.isNotBlank()
        }?.let {
            addProperty("title", it)
        }
    }
}
