package com.elvivik.socialcloud.sdk.model.core.role

import com.syvavia.ekosdk.EkoStringList
import com.syvavia.ekosdk.stringListCreator

/**
 * The role names a user holds in a channel, a community or the network.
 */
class AmityRoles(roles: List<String> = emptyList()) : EkoStringList(roles) {

    fun get(): List<String> = this

    companion object {
        @JvmField
        val CREATOR = stringListCreator(::AmityRoles)
    }
}
