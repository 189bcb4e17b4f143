/*
 * Abstract base for a new comment, holding its target, parent, metadata, mentions, data types,
 * links and optimistic flag. Subclasses supply the data and attachments JSON. send reads both of
 * those at call time and passes everything to CreateCommentUseCase, which returns the created
 * comment as a Single.
 */
package com.elvivik.socialcloud.sdk.api.social.comment.create

import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.syvavia.ekosdk.internal.usecase.comment.CreateCommentUseCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

abstract class AmityCommentCreator(
    referenceType: String,
    referenceId: String,
    parentId: String?,
    commentId: String?,
    metadata: JsonObject?,
    mentionees: List<AmityMentioneeTarget>?,
    dataTypes: List<String>,
    links: List<AmityLink>? = null,
    isOptimistic: Boolean = true

) {
    /**
     * The constructor arguments are copied into read-only properties; mentionees, links and
     * isOptimistic are internal, so only module code can read them.
     */
    val referenceType = referenceType
    val referenceId = referenceId
    val parentId = parentId
    val commentId = commentId
    val metadata = metadata
    internal val mentionees = mentionees
    val dataTypes = dataTypes
    internal val links = links
    internal val isOptimistic = isOptimistic

    /**
     * data and attachments are read at this point, so each send in AmityAttachmentCommentCreator
     * rebuilds that JSON and creates a new use case.
     */
    fun send(): Single<AmityComment> =
        CreateCommentUseCase().execute(
            referenceType,
            referenceId,
            parentId,
            commentId,
            data,
            dataTypes,
            attachments,
            metadata,
            mentionees,
            links,
            isOptimistic
        )

    /**
     * Nullable so a subclass can report that there is no payload, as AmityAttachmentCommentCreator
     * does when the text is empty.
     */
    abstract val data: JsonObject?

    abstract val attachments: JsonArray?
}
