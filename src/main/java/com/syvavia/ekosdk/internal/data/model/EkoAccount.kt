package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * A signed-in (or visitor) account of this device: the user, the device id the server knows it
 * by, the tokens of the session and when they were issued, expire and are due for renewal.
 * A new account has no token yet, so its dates are the epoch and it counts as expired.
 */
@Entity(tableName = "account")
class EkoAccount(
    @PrimaryKey
    var userId: String = "",
    var deviceId: String = "",
    var refreshToken: String? = null,
    var accessToken: String? = null,
    var issuedAt: DateTime = DateTime(0),
    var expiresAt: DateTime = DateTime(0),
    var aboutToExpireAt: DateTime = DateTime(0),
    var userType: String? = null,
    var loginMethod: String? = null,
)
