package com.elvivik.socialcloud.sdk.infra.db

import android.content.Context
import java.io.File

/**
 * Tells a database file's state from its header: a plain SQLite file starts with "SQLite format 3",
 * an encrypted one does not. Encrypting a file or checking a key needs an encrypting SQLite
 * (SQLCipher), which this build does not include: the databases run on the framework's SQLite.
 */
object DBEncryptionUtils {

    enum class State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    private val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    fun getDatabaseState(context: Context, databaseFile: File): State {
        if (!databaseFile.exists() || databaseFile.length() == 0L) {
            return State.DOES_NOT_EXIST
        }
        val header = ByteArray(SQLITE_HEADER.size)
        val read = databaseFile.inputStream().use { it.read(header) }
        return if (read == header.size && header.contentEquals(SQLITE_HEADER)) State.UNENCRYPTED else State.ENCRYPTED
    }

    fun isPassPhraseCorrect(context: Context, databaseFile: File, key: ByteArray?): Boolean =
        throw UnsupportedOperationException("encrypted databases need SQLCipher, which this build does not include")

    fun encrypt(context: Context, databaseFile: File, key: ByteArray?): Unit =
        throw UnsupportedOperationException("encrypted databases need SQLCipher, which this build does not include")
}
