package com.elvivik.socialcloud.sdk.model.core.permission

import com.syvavia.ekosdk.EkoStringList
import com.syvavia.ekosdk.stringListCreator

/**
 * The permission names a user holds in a channel, a community or the network.
 */
class AmityPermissions(permissions: List<String> = emptyList()) : EkoStringList(permissions) {

    companion object {
        @JvmField
        val CREATOR = stringListCreator(::AmityPermissions)
    }
}
