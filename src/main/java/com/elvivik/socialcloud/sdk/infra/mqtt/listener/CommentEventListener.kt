package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import kotlin.reflect.KClass

/**
 * The comment events: their payload is the comments with their users.
 */
abstract class CommentEventListener : MqttEventListener<EkoCommentAndUserListDto>() {

    override val type: KClass<EkoCommentAndUserListDto> = EkoCommentAndUserListDto::class
}
