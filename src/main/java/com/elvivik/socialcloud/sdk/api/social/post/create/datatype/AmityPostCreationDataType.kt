/*
 * Starts one post builder per content kind, each seeded with the same target type and target id.
 * Subclasses supply the target through the constructor. Each method returns the matching creator's
 * Builder, so the caller can set more fields and call build().
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo

/**
 * The two constructor values are the only state. Each builder method below copies them into the
 * new builder before adding its own content field.
 */
abstract class AmityPostCreationDataType(
    private val targetType: String,
    private val targetId: String
) {
    /**
     * Creates a text post.
     */
    fun text(text: String) = AmityTextPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .text(text)

    /**
     * Creates an image post.
     */
    fun image(vararg images: AmityImage) = AmityImagePostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .images(*images)

    /**
     * Creates a file post.
     */
    fun file(vararg files: AmityFile) = AmityFilePostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .files(*files)

    /**
     * Creates a video post.
     */
    fun video(vararg videos: AmityVideo) = AmityVideoPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .videos(*videos)

    /**
     * Creates a poll post.
     */
    fun poll(pollId: String) = AmityPollPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .pollId(pollId)

    /**
     * Creates an event post.
     */
    fun event(eventId: String) = AmityEventPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .eventId(eventId)

    /**
     * Creates a live stream post.
     */
    fun liveStream(streamId: String) = AmityLiveStreamPostCreator.Builder()
        .targetType(targetType)
        .targetId(targetId)
        .streamId(streamId)
}
