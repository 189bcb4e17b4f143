package com.elvivik.socialcloud.sdk.social.data.post.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag

/**
 * One flag row per post from the server; the server's post carries no flag of the active user,
 * so flag and localFlag start empty.
 */
internal class PostFlagEntityMapper : EntityMapper<EkoPostDto, EkoPostFlag>() {

    override fun map(list: List<EkoPostDto>): List<EkoPostFlag> =
        list.map { dto -> EkoPostFlag().apply { postId = dto.postId } }
}
