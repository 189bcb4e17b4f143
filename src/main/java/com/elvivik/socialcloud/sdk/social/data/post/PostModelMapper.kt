/*
 * Converts a stored post record into the public AmityPost model. map first looks up the same post
 * in the local database and takes only its reaction totals from that copy. It then builds the
 * target and the typed post data from the entity's type strings, and reads ids out of the raw JSON
 * data through the private helpers. A second lookup fetches the active user's reactions on the
 * post, so each call makes two database queries. Both queries are skipped when UserDatabase.get()
 * returns null, and JSON fields that are missing become empty strings or false.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserIdGetUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.producttag.AmityProductTag
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.util.LinkUtils
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.gson.JsonObject

class PostModelMapper : ModelMapper<PostEntity, AmityPost>() {

    override fun map(entity: PostEntity): AmityPost {
        // If the database is unavailable or has no row for this id, the given entity stands in.
        // Every field other than reactions and reactionCount is still read from entity itself.
        val postEntity = UserDatabase.get()?.postDao()?.getByIdNow(entity.postId) ?: entity
        /**
         *   The [reactionCount] and [reactionSummary] are taken from the stored post [postEntity]
         *   when it exists, otherwise from the given entity.
         */
        val reactionSummary = postEntity.reactions
        val reactionCount = postEntity.reactionCount
        return AmityPost(entity.postId,
                entity.mid,
                AmityPost.TargetType.enumOf(entity.targetType).let {
                    // This when has no else branch, so it covers exactly COMMUNITY and USER. A
                    // community target also records the poster's id alongside the target id.
                    when(it){
                        AmityPost.TargetType.COMMUNITY -> AmityPost.Target.COMMUNITY(entity.targetId, entity.postedUserId)
                        AmityPost.TargetType.USER -> AmityPost.Target.USER(entity.targetId)
                    }
                },
                entity.parentPostId,
                entity.postedUserId,
                entity.sharedUserId,
                AmityPost.DataType.sealedOf(entity.postDataType),
                entity.structureType,
                AmityPost.DataType.sealedOf(entity.postDataType).let {
                    // Any value that sealedOf returns outside the listed cases becomes CUSTOM,
                    // which keeps the raw postDataType string. For example, a type "x.custom"
                    // becomes a CUSTOM data wrapping "x.custom" plus the untouched JSON.
                    when (it) {
                        // A text post carries both text and title, and a missing title gives "".
                        // Its PII comes from entity.pii, not from the JSON data.
                        AmityPost.DataType.TEXT -> AmityPost.Data.TEXT(entity.postId, serializeText(entity.data), serializeTitle(entity.data), PIIUtils.parsePIIData(entity.pii), entity.metadata)
                        AmityPost.DataType.IMAGE -> AmityPost.Data.IMAGE(entity.postId, serializeImageFileId(entity.data), entity.data)
                        AmityPost.DataType.FILE -> AmityPost.Data.FILE(entity.postId, serializeFileId(entity.data), entity.data)
                        // Audio posts read the same "fileId" key as file posts.
                        AmityPost.DataType.AUDIO -> AmityPost.Data.AUDIO(entity.postId, serializeFileId(entity.data), entity.data)
                        // Video data is keyed by its thumbnail id, not by a file id.
                        AmityPost.DataType.VIDEO -> AmityPost.Data.VIDEO(entity.postId, serializeThumbnailFileId(entity.data), entity.data)
                        // A clip combines the thumbnail id with the file id. isMute is true only
                        // when "isMuted" is present and true. A missing displayMode passes "" into
                        // AmityClip.DisplayMode.enumOf.
                        AmityPost.DataType.CLIP -> AmityPost.Data.CLIP(entity.postId, serializeThumbnailFileId(entity.data), entity.data, fileId = serializeFileId(entity.data), isMute = serializeIsMute(entity.data), displayMode = AmityClip.DisplayMode.enumOf(serializeDisplayMode(entity.data)))
                        AmityPost.DataType.LIVE_STREAM -> AmityPost.Data.LIVE_STREAM(entity.postId, serializeLiveStreamId(entity.data), entity.data)
                        AmityPost.DataType.POLL -> AmityPost.Data.POLL(entity.postId, serializePollId(entity.data), entity.data)
                        AmityPost.DataType.ROOM -> AmityPost.Data.ROOM(entity.postId, serializeRoomId(entity.data), entity.data)
                        AmityPost.DataType.EVENT -> AmityPost.Data.EVENT(entity.postId, serializeEventId(entity.data), entity.data)
                        else -> AmityPost.Data.CUSTOM(entity.postId, AmityPost.DataType.CUSTOM(entity.postDataType), entity.data)
                    }
                },
                entity.metadata,
                entity.sharedCount,
                false,
                // the active user's reactions, as the post's persister stored them
                UserDatabase.get()?.reactionDao()?.getUserReactionNames(AmityReactionReferenceType.POST.value, entity.postId, ActiveUserIdGetUseCase().execute()),
                reactionSummary,
                reactionCount,
                entity.commentCount,
                entity.localCommentCount,
                entity.pendingAuthoredCommentCount,
                entity.flagCount,
                null,
                entity.childPostIds,
                null,
                null,
                null,
                entity.isDeleted,
                AmityFeedType.enumOf(entity.feedType),
                LegacyMentioneeModelMapper().map(entity.mentionees),
                entity.editedAt,
                entity.createdAt,
                entity.updatedAt,
                entity.path,
                impression = entity.impression,
                reach = entity.reach,
                entity.hashtags,
                entity.tags,
                LinkUtils.parseLinkData(entity.links).takeIf { it.isNotEmpty() },
                entity.productTags.map {
                    // A tag with an index becomes a text tag. Its text defaults to "", and its
                    // length falls back to the text's length, then 0. For example, text "shoes"
                    // with a null length gives length 5. A tag without an index becomes a media
                    // tag that holds only the product id.
                    it.index?.let { index ->
                        AmityProductTag.Text(
                            it.productId, it.text
                                ?: "", index, it.length ?: (it.text?.length ?: 0)
                        )
                    }
                        ?: AmityProductTag.Media(it.productId)
                },
                entity.pinnedProductId,
                eventId = entity.eventId
        )
    }

    /**
     * Like the other helpers, this returns "" when the data object or the key is absent, so the
     * Data constructors never get null ids.
     */
    private fun serializeText(rawData: JsonObject?) : String {
        return rawData?.get("text")?.asString ?: ""
    }

    private fun serializeTitle(rawData: JsonObject?) : String {
        return rawData?.get("title")?.asString ?: ""
    }

    /**
     * This reads the same "fileId" key as serializeFileId.
     */
    private fun serializeImageFileId(rawData: JsonObject?): String {
        return rawData?.get("fileId")?.asString ?: ""
    }

    private fun serializeFileId(rawData: JsonObject?): String {
        return rawData?.get("fileId")?.asString ?: ""
    }

    private fun serializeThumbnailFileId(rawData: JsonObject?): String {
        return rawData?.get("thumbnailFileId")?.asString?: ""
    }

    private fun serializeLiveStreamId(rawData: JsonObject?): String {
        return rawData?.get("streamId")?.asString?: ""
    }

    /**
     * Comparing with == true turns an absent key or null object into false instead of null.
     */
    private fun serializeIsMute(rawData: JsonObject?): Boolean {
        return rawData?.get("isMuted")?.asBoolean == true
    }

    private fun serializeDisplayMode(rawData: JsonObject?): String {
        return rawData?.get("displayMode")?.asString?: ""
    }

    private fun serializePollId(rawData: JsonObject?): String {
        return rawData?.get("pollId")?.asString ?: ""
    }

    private fun serializeRoomId(rawData: JsonObject?): String {
        return rawData?.get("roomId")?.asString ?: ""
    }

    private fun serializeEventId(rawData: JsonObject?): String {
        // This id comes from the post's JSON data. The separate entity.eventId is passed to
        // AmityPost as a named argument.
        return rawData?.get("eventId")?.asString ?: ""
    }
}
