/*
 * Creates a clip post from a single AmityClip, then fetches the created post by the id the
 * repository returns. Before reaching createPostV4, the clip is wrapped in a one-element list and
 * tagged with the CLIP data type key, the display mode's key and the mute flag. The data body
 * holds only the text.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ClipPostCreateUseCase : PostCreateUseCase {

    /**
     * isMuted has a default but is followed by parameters without defaults, so a caller that skips
     * it must pass the later arguments by name.
     */
    fun execute(
        targetType: String,
        targetId: String,
        clip: AmityClip,
        text: String,
        displayMode: AmityClip.DisplayMode,
        isMuted: Boolean = false,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?,
        tags: List<String>? = null
    ): Single<AmityPost> {
        return PostRepository().createPostV4(
            targetType = targetType,
            targetId = targetId,
            data = composeData(text),
            attachments = mapAttachments(listOf(clip), AmityPost.DataType.CLIP.apiKey, displayMode.apiKey, isMuted),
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
     * Unlike the other creators, no title is taken, so the body is just {"text": text}.
     */
    private fun composeData(text: String) = JsonObject().apply {
        addProperty("text", text)
    }
}
