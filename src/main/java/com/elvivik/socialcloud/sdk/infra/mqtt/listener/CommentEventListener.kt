package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import kotlin.reflect.KClass

/**
 * The comment events: their payload is the comments with their users. By default an event is
 * handled when one of its comments is stored locally.
 */
abstract class CommentEventListener : MqttEventListener<EkoCommentAndUserListDto>() {

    override val type: KClass<EkoCommentAndUserListDto> = EkoCommentAndUserListDto::class

    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto): Boolean {
        val localDataStore = CommentLocalDataStore()
        return dto.comments.any { localDataStore.getComment(it.commentId) != null }
    }
}
