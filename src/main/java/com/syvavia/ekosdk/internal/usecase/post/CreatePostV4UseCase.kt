/*
 * Creates a post and reads it back: the repository's Single gives the new post id, which
 * PostGetUseCase turns into the stored post.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CreatePostV4UseCase {

    /**
     * Creates the post from the creator's data, attachments and data type, then gives the stored
     * post, composed.
     */
    fun execute(
        targetType: String,
        targetId: String,
        data: JsonObject,
        dataType: AmityPost.DataType?,
        attachments: List<AmityPostAttachment>?,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?
    ): Single<AmityPost> {
        // Attachments come before dataType in the repository call, unlike in this method's
        // parameters. When no post is found for the returned id, the map throws an AmityException
        // with ITEM_NOT_FOUND, which the Single delivers as its error.
        return PostRepository().createPostV4(targetType, targetId, data, attachments, dataType, metadata, mentionees)
            .map { postId ->
                PostGetUseCase().execute(postId)
                    ?: throw AmityException.create("Post not found", null, AmityError.ITEM_NOT_FOUND)
            }
    }
}
