/*
 * Converts viewer presence DTOs into user presence entities, one per DTO, in the same order.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.viewer

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.ViewerPresenceDto
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

class ViewerPresenceEntityMapper : EntityMapper<ViewerPresenceDto, UserPresenceEntity>() {

    override fun map(list: List<ViewerPresenceDto>): List<UserPresenceEntity> {
        return list.map {
            // A null userId becomes an empty string, and joinedAt is copied as it is.
            UserPresenceEntity(userId = it.userId.orEmpty(), joinedAt = it.joinedAt)
        }
    }
}
