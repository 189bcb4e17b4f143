package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.data.post.PostModelMapper
import com.elvivik.socialcloud.sdk.social.domain.post.PostComposerUseCase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Flowable

/**
 * The newest stored post of a target that the query stream (key creator hash and nonce) does not
 * list yet, composed, each time one arrives; a feed's paging mediator adds its id to the stream.
 */
internal class PostReactorUseCase {

    fun execute(
        targetType: AmityPost.TargetType,
        targetId: String,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        feedType: AmityFeedType?,
    ): Flowable<AmityPost> =
        UserDatabase.get().postDao()
            .getLatestPost(
                targetId,
                targetType.apiKey,
                isDeleted,
                dataTypes.map { it.apiKey },
                dynamicQueryStreamKeyCreator.toMap().hashCode(),
                nonce,
                feedType
            )
            .map { PostComposerUseCase().execute(PostModelMapper().map(it)) }
            .filter { includeMixedStructure || it.structureType != "mixed" }
}
