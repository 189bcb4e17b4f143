/*
 * Builds the public presence model from a stored presence row by copying its user id and last
 * heartbeat; nothing is derived or checked.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.user

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

internal class UserPresenceModelMapper : ModelMapper<UserPresenceEntity, AmityUserPresence>() {

    override fun map(entity: UserPresenceEntity): AmityUserPresence = AmityUserPresence(entity.userId, entity.lastHeartbeat)
}
