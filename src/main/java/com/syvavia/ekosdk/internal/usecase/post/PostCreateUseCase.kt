/*
 * Default helpers that post-creation use cases share to turn caller input into request models.
 * User IDs become a mention target, and uploaded files become post attachments with optional
 * product tags.
 */
package com.syvavia.ekosdk.internal.usecase.post

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.file.AmityFileInfo
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityAttachmentProductTags
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment

interface PostCreateUseCase {
    /**
     * Null or empty input gives null, not an empty list. Otherwise all IDs go into one USER-type
     * target, so three IDs give one target that holds three IDs.
     */
    fun mapMentionees(userIds: List<String>?): List<AmityMentioneeTarget>? {
        return if (userIds.isNullOrEmpty()) {
            null
        } else {
            listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, userIds))
        }
    }

    /**
     * Each file becomes one attachment, in input order, using its fileId and its raw file type's
     * apiKey. displayMode and isMuted are shared by every attachment. Product tags are looked up
     * by fileId, and an empty tag list is sent as null.
     */
    fun mapAttachments(
        files: List<AmityFileInfo>,
        dataType: String = "file",
        displayMode: String? = null,
        isMuted: Boolean? = null,
        attachmentProductTags: AmityAttachmentProductTags? = null
    ): List<AmityPostAttachment> =
        files.map { amityFileInfo ->
            AmityPostAttachment(
                amityFileInfo.fileId,
                amityFileInfo.rawFile.fileType.apiKey,
                displayMode,
                isMuted,
                attachmentProductTags?.get(amityFileInfo.fileId)
                    ?.takeIf { it.isNotEmpty() }
            )
        }.toList()
}
