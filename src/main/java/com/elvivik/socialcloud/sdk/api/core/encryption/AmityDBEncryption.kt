package com.elvivik.socialcloud.sdk.api.core.encryption

/**
 * Which local databases are encrypted: none, the auth database (the signed-in account and the
 * settings), or all of them, each with the app's key.
 */
sealed class AmityDBEncryption {

    open fun getAuthDBKey(): ByteArray? = null

    open fun getUserDBKey(): ByteArray? = null

    object NONE : AmityDBEncryption()

    class AUTH(private val key: ByteArray) : AmityDBEncryption() {
        override fun getAuthDBKey(): ByteArray = key
    }

    class ALL(private val key: ByteArray) : AmityDBEncryption() {
        override fun getAuthDBKey(): ByteArray = key
        override fun getUserDBKey(): ByteArray = key
    }
}
