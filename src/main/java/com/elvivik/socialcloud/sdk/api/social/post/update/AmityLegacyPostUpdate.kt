/*
 * Builds a post edit request and sends it through PostEditUseCase. A subclass supplies the JSON
 * body through getData, and this class adds the post id, metadata, mentioned user ids and
 * attachments it was built with. The nested abstract Builder sets the shared contract for subclass
 * builders: text, metadata, mention setters, and a build step. An update object keeps these values
 * unchanged once built, so apply can run more than once with the same input.
 */
package com.elvivik.socialcloud.sdk.api.social.post.update

import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.domain.post.update.PostEditUseCase
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Completable

abstract class AmityLegacyPostUpdate {

    abstract class Builder(private val postId: String) {
        abstract fun text(text: String?): Builder
        abstract fun metadata(metadata: JsonObject): Builder
        abstract fun mentionUsers(userIds: List<String>): Builder
        abstract fun build(): AmityLegacyPostUpdate
    }

    private val metadata: JsonObject?
    private val mentionees: List<String>?
    private val attachments: List<AmityPostAttachment>?
    private val postId: String

    constructor(
        postId: String,
        metadata: JsonObject?,
        mentionees: List<String>?,
        attachments: List<AmityPostAttachment>?
    ) {
        this.postId = postId
        this.metadata = metadata
        this.mentionees = mentionees
        this.attachments = attachments
    }

    internal abstract fun getData(): JsonObject

    /**
     * getData is called again each time apply runs, and a new PostEditUseCase is created for each
     * call; the returned Completable reports the outcome of that edit.
     */
    fun apply(): Completable {
        return PostEditUseCase().execute(
            postId = postId,
            data = getData(),
            metadata = metadata,
            mentionUserIds = mentionees,
            attachments = attachments
        )
    }
}
