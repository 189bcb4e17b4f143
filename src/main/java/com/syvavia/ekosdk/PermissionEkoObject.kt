package com.syvavia.ekosdk

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermissions

/**
 * An object that carries the permissions of one user within the object named by
 * getReferencePermissionId.
 */
interface PermissionEkoObject {
    var permissions: AmityPermissions?
    fun getReferencePermissionId(): String
    fun getUserId(): String
}
