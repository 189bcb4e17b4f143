package com.elvivik.socialcloud.sdk.api.core.encryption

/**
 * Which local databases are encrypted: none, the auth database only, or both the auth and the
 * user database. The keys are the passphrases the databases are opened with.
 */
sealed class AmityDBEncryption {

    open fun getAuthDBKey(): ByteArray? = null

    open fun getUserDBKey(): ByteArray? = null

    object NONE : AmityDBEncryption()

    class AUTH(private val authKey: ByteArray) : AmityDBEncryption() {
        override fun getAuthDBKey(): ByteArray = authKey
    }

    class ALL(private val authKey: ByteArray, private val userKey: ByteArray) : AmityDBEncryption() {
        override fun getAuthDBKey(): ByteArray = authKey
        override fun getUserDBKey(): ByteArray = userKey
    }
}
