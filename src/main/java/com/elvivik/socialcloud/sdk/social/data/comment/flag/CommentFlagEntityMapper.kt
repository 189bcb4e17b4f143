package com.elvivik.socialcloud.sdk.social.data.comment.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto
import com.syvavia.ekosdk.internal.data.model.EkoCommentFlagEntity

/**
 * One flag row per comment from the server (the comment queries join comment_flag); the server's
 * comment carries no flag of the active user, so flag and localFlag start empty.
 */
internal class CommentFlagEntityMapper : EntityMapper<EkoCommentDto, EkoCommentFlagEntity>() {

    override fun map(list: List<EkoCommentDto>): List<EkoCommentFlagEntity> =
        list.map { dto -> EkoCommentFlagEntity(dto.commentId) }
}
