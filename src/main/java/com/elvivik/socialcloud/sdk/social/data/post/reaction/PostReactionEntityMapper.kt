package com.elvivik.socialcloud.sdk.social.data.post.reaction

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.core.domain.session.ActiveUserIdGetUseCase
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity

/**
 * The active user's reactions to each post (the server's myReactions), one row per reaction name.
 */
internal class PostReactionEntityMapper : EntityMapper<EkoPostDto, EkoReactionEntity>() {

    override fun map(list: List<EkoPostDto>): List<EkoReactionEntity> =
        activeUserReactions(AmityReactionReferenceType.POST, list.map { it.postId to it.myReactions })
}

/**
 * One row per reaction name of the active user, for each (reference id, reaction names) pair.
 */
internal fun activeUserReactions(
    referenceType: AmityReactionReferenceType,
    reactionsById: List<Pair<String, List<String>?>>,
): List<EkoReactionEntity> {
    val activeUserId = ActiveUserIdGetUseCase().execute()
    return reactionsById.flatMap { (id, names) ->
        names.orEmpty().map { name ->
            EkoReactionEntity().apply {
                reactionName = name
                userId = activeUserId
                referenceId = id
                this.referenceType = referenceType.value
            }
        }
    }
}
