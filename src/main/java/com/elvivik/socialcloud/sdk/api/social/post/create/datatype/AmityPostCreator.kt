/*
 * Base for post requests: subclasses supply the content, and post() sends it through
 * CreatePostV4UseCase as a Single of the created post. post() takes its payload from composeData()
 * and includes postDataType only when isCustomDataType() is true. Attachments come from
 * getFiles(), while metadata and mentionees pass through from the constructor unchanged.
 */
package com.elvivik.socialcloud.sdk.api.social.post.create.datatype

import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.syvavia.ekosdk.internal.usecase.post.CreatePostV4UseCase
import com.google.common.collect.FluentIterable
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

abstract class AmityPostCreator(
    private val targetType: String,
    private val targetId: String,
    private val metadata: JsonObject? = null,
    private val mentionees: List<AmityMentioneeTarget>? = null
) {
    /**
     * Returns object which notifies its observers when the task is completed.
     */
    fun post(): Single<AmityPost> = CreatePostV4UseCase()
        .execute(
            targetType,
            targetId,
            composeData(),
            if (isCustomDataType()) postDataType else null,
            attachments,
            metadata,
            mentionees
        )

    internal abstract val postDataType: AmityPost.DataType

    internal abstract val text: String?

    open fun isCustomDataType() = false

    /**
     * The default payload holds only the text; subclasses with more fields override this, as the
     * event creator does.
     */
    open fun composeData(): JsonObject {
        val data = JsonObject()
        data.addProperty("text", text)
        return data
    }

    private val attachments: List<AmityPostAttachment>?
        get() {
            val files = getFiles()
            // Attachments are built only when getFiles() returns a non-empty list and the data
            // type's api key counts as an attachment type. Otherwise null is sent, which is always
            // the case with the default getFiles().
            return if (files != null && !files.isEmpty() && AmityPost.DataType.isAttachmentType(postDataType.apiKey)) {
                FluentIterable.from(getFiles()!!)
                    .transform { fileInfo -> AmityPostAttachment(fileInfo!!.fileId, postDataType.apiKey) }
                    .toList()
            } else null
        }

    open fun getFiles(): List<AmityFileInfo?>? = null
}
