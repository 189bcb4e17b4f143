package com.elvivik.socialcloud.sdk.api.core.permission

import com.elvivik.socialcloud.sdk.model.core.permission.AmityPermission

/**
 * Checks whether the current user has a permission, from AmityCoreClient.hasPermission; the
 * present code calls none of its checks yet.
 */
class AmityPermissionValidator internal constructor(private val permission: AmityPermission)
