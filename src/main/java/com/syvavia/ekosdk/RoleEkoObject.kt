package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

/**
 * An object that carries the roles of one user within the object named by getReferenceRoleId.
 */
interface RoleEkoObject {
    var roles: AmityRoles?
    fun getReferenceRoleId(): String
    fun getUserId(): String
}
