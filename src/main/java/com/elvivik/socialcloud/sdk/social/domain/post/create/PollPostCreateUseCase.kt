/*
 * Creates a poll post by wrapping an existing poll id, the text and an optional title into the
 * post data and creating it with the POLL data type. The result is handled like the other create
 * use cases: createPostV4's output goes to PostGetUseCase, and a null lookup turns the Single into
 * an ITEM_NOT_FOUND error instead of emitting.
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

class PollPostCreateUseCase: PostCreateUseCase {

    fun execute(
        targetType: String,
        targetId: String,
        pollId: String,
        text: String,
        title: String?,
        metadata: JsonObject?,
        mentionUserIds: List<String>?,
        hashtags: List<String>?,
        tags: List<String>? = null,
    ): Single<AmityPost> {
        val repository = PostRepository()
        val data = composeData(pollId, text, title)
        val dataType = AmityPost.DataType.POLL
        val mentionees = mapMentionees(mentionUserIds)
        // Only tags has a default, so callers may omit it; every other list argument must be
        // given, though it may be null.
        return repository.createPostV4(
            targetType, targetId, data, null, dataType, metadata, mentionees, hashtags, tags
        ).flatMap { post ->
            PostGetUseCase().execute(post)?.let {  Single.just(it) } ?: Single.error<AmityPost>(AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND))
        }
    }

    private fun composeData(pollId: String, text: String, title: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pollId", pollId)
        jsonObject.addProperty("text", text)
        // Text is always written, even when empty, but the title only when it holds a
        // non-whitespace character.
        if (!title.isNullOrEmpty() && title.isNotBlank()) {
            jsonObject.addProperty("title", title)
        }
        return jsonObject
    }
}
