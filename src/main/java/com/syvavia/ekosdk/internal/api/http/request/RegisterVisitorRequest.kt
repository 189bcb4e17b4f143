package com.syvavia.ekosdk.internal.api.http.request

import org.joda.time.DateTime

/**
 * A sign-in of a visitor on this device, with the signature (and its expiry) that the customer's
 * server made when the network asks for one.
 */
class RegisterVisitorRequest(
    val displayName: String?,
    val deviceId: String,
    val authSignature: String?,
    val authSignatureExpiresAt: DateTime?,
)
