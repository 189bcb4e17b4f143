package com.syvavia.ekosdk.internal.api.http.request

/**
 * A sign-in of a user on this device; authToken is the token the customer's server issued when the
 * network asks for one.
 */
class RegisterDeviceRequest private constructor(
    val userId: String,
    val displayName: String?,
    val deviceId: String,
    val authToken: String?,
) {
    companion object {
        fun create(userId: String, displayName: String?, deviceId: String, authToken: String?) =
            RegisterDeviceRequest(userId, displayName, deviceId, authToken)
    }
}
