/*
 * Turns each server presence into a stored row that holds only the user id and the last heartbeat,
 * one row per item in the same order.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.user

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.UserPresenceDto
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

internal class UserPresenceEntityMapper : EntityMapper<UserPresenceDto, UserPresenceEntity>() {

    override fun map(list: List<UserPresenceDto>): List<UserPresenceEntity> =
        list.map { UserPresenceEntity(userId = it.userId, lastHeartbeat = it.lastHeartbeat) }
}
