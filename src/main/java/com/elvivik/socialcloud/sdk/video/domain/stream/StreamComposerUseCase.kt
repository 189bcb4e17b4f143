/*
 * Enriches a stream in place by turning its stored ids and type strings into related objects, then
 * returns the same instance. Most steps run only when their id is present, while creator and
 * moderation are looked up unconditionally. Order matters for the post field, which two steps can
 * write.
 */
package com.elvivik.socialcloud.sdk.video.domain.stream

import com.elvivik.socialcloud.sdk.chat.domain.channel.GetChannelUseCase
import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.file.ImageGetUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.video.stream.AmityStream
import com.elvivik.socialcloud.sdk.social.domain.community.CommunityGetUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.PostGetUseCase
import com.elvivik.socialcloud.sdk.video.domain.moderation.StreamModerationGetUseCase

internal class StreamComposerUseCase : ComposerUseCase() {
    fun execute(stream: AmityStream): AmityStream {
        // addPost runs after addReference, so a non-null postId overwrites a post resolved from a
        // POST reference; with postId null the reference result stays.
        addModeration(stream)
        addCreator(stream)
        addThumbnail(stream)
        addReference(stream)
        addTarget(stream)
        addPost(stream)
        addChannel(stream)
        addChildStreams(stream)
        return stream
    }

    private fun addCreator(stream: AmityStream) {
        stream.user = UserGetUseCase().execute(stream.creatorId)
    }

    private fun addThumbnail(stream: AmityStream) {
        stream.thumbnailId?.let {
            stream.thumbnailImage = ImageGetUseCase().execute(it)
        }
    }

    private fun addModeration(stream: AmityStream) {
        stream.moderation = StreamModerationGetUseCase().execute(stream.moderationId)
    }

    private fun addReference(stream: AmityStream) {
        val referenceId = stream.referenceId
        // The stored type string is converted with enumOf, and only a POST type triggers a lookup;
        // a null type skips it. For example, with type POST and id "p1", post becomes the result
        // for "p1".
        val referenceType = stream.referenceType?.let { AmityStream.ReferenceType.enumOf(it) }
        if (referenceType == AmityStream.ReferenceType.POST) {
            referenceId?.let {
                stream.post = PostGetUseCase().execute(referenceId)
            }
        }
    }

    private fun addTarget(stream: AmityStream) {
        val targetId = stream.targetId
        // The same pattern applies to targets: only a COMMUNITY type with a non-null targetId sets
        // community.
        val targetType = stream.targetType?.let { AmityStream.TargetType.enumOf(it) }
        if (targetType == AmityStream.TargetType.COMMUNITY) {
            targetId?.let {
                stream.community = CommunityGetUseCase().execute(targetId)
            }
        }
    }

    private fun addPost(stream: AmityStream) {
        stream.postId?.let { postId ->
            stream.post = PostGetUseCase().execute(postId)
        }
    }

    private fun addChannel(stream: AmityStream) {
        stream.channelId?.let { channelId ->
            stream.channel = GetChannelUseCase().execute(channelId)
        }
    }

    private fun addChildStreams(stream: AmityStream) {
        // Child streams load only for a parent stream with at least one child id.
        if (stream.isParent() && stream.childStreamIds.isNotEmpty()) {
            stream.childStreams = GetStreamByIdsUseCase().execute(stream.childStreamIds)
        }
    }
}
