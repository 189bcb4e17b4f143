package com.syvavia.ekosdk

import androidx.room.Embedded
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * A channel row read together with the active user's membership segments and the local extra
 * segments of that channel; either part is null when its row is missing.
 */
class EkoChannelWithMembershipAndExtra : EkoChannelEntity() {
    @Embedded(prefix = "membership_")
    var channelMembership: ChannelMembershipEntity? = null
    @Embedded(prefix = "extra_")
    var channelExtra: EkoChannelExtra? = null
}
