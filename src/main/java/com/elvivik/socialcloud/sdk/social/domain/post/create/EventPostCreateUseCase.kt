/*
 * Creates an event post. The event id, text and optional title are packed into one JSON body,
 * which is sent with the EVENT data type and no attachments. The new post id from createPostV4 is
 * then looked up through PostGetUseCase, and a null lookup result becomes an ITEM_NOT_FOUND error
 * instead of a value.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.create

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.syvavia.ekosdk.internal.usecase.post.PostCreateUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class EventPostCreateUseCase : PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        eventId: String,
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
            data = composeData(eventId, text, title),
            attachments = null,
            dataType = AmityPost.DataType.EVENT,
            metadata = metadata,
            mentionees = mapMentionees(mentionUserIds),
            hashtags = hashtags,
            tags = tags
        ).flatMap { postId ->
            PostGetUseCase().execute(postId)?.let {
                // Single.just only wraps the post already found; the lookup itself runs inside
                // flatMap after the repository emits the id.
                Single.just(it)
            } ?: Single.error(AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND))
        }
    }

    /**
     * eventId and text are always written; title only if non-null and not blank, e.g. ("e1", "Hi",
     * "") yields {"eventId":"e1","text":"Hi"}.
     */
    private fun composeData(eventId: String, text: String, title: String?) = JsonObject().apply {
        addProperty("eventId", eventId)
        addProperty("text", text)
        title?.takeIf {
            it.isNotBlank()
        }?.let {
            addProperty("title", it)
        }
    }
}
