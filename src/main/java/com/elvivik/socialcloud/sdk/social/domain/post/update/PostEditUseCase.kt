/*
 * Turns a post edit request into one PostRepository.editPost call and returns its Completable.
 * First it writes per-file product tags onto the given attachments. It then wraps the mention user
 * ids as a single user-type mentionee target and merges text and media product tags into one list.
 */
package com.elvivik.socialcloud.sdk.social.domain.post.update

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.model.core.link.AmityLink
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityAttachmentProductTags
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.elvivik.socialcloud.sdk.social.data.post.PostRepository
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable

class PostEditUseCase {
    fun execute(
        postId: String,
        data: JsonObject?,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        attachments: List<AmityPostAttachment>? = null,
        hashtags: List<String>? = null,
        tags: List<String>? = null,
        links: List<AmityLink>? = null,
        productTags: List<AmityProductTag.Text>? = null,
        attachmentProductTags: AmityAttachmentProductTags? = null,
        roomProductTags: List<AmityProductTag.Media>? = null,
        pinnedProductId: String? = null
    ): Completable {
        // This mutates the caller's attachment objects in place. Each attachment takes the tags
        // found under its fileId, and an empty or missing entry sets productTags to null, so it
        // drops any tags it carried.
        attachments?.forEach { attachment ->
            attachment.productTags = attachmentProductTags?.get(attachment.fileId)?.takeIf { it.isNotEmpty() }
        }
        val repository = PostRepository()

        // A null list and an empty list both give null mentionees. A list such as ["u1","u2"]
        // gives one target that holds both ids.
        val mentionees = if (mentionUserIds.isNullOrEmpty()) {
            null
        } else {
            listOf(AmityMentioneeTarget(AmityMentionType.USER.apiKey, mentionUserIds))
        }

        // Null is passed only when both lists are null, so one empty list yields an empty combined
        // list. Text tags come before media tags: 2 text tags plus 1 room tag give 3 entries.
        val combinedProductTags = if (productTags != null || roomProductTags != null) {
            buildList<AmityProductTag> {
                productTags?.let { addAll(it) }
                roomProductTags?.let { addAll(it) }
            }
        } else {
            null
        }

        return repository.editPost(
            postId,
            data,
            metadata,
            mentionees,
            attachments,
            hashtags,
            tags,
            links,
            combinedProductTags,
            pinnedProductId
        )
    }
}
