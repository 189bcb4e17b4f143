/*
 * Module-not-entitled exception exposing the module names the server listed, defaulting to HTTP
 * 403.
 */
package com.elvivik.socialcloud.sdk.model.core.error

class AmityModuleNotEntitledError(
    message: String?,
    val modules: List<String>,
    cause: Throwable? = null,
    httpStatusCode: Int? = 403
) : AmityException(message, cause, AmityError.MODULE_NOT_ENTITLED.code, httpStatusCode)
