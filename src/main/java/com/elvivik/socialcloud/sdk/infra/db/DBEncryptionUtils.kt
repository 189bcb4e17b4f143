package com.elvivik.socialcloud.sdk.infra.db

import android.content.Context
import net.zetetic.database.sqlcipher.SQLiteDatabase
import java.io.File

/**
 * Tells whether a database file is missing, plain SQLite or encrypted, checks a passphrase against
 * an encrypted file, and encrypts a plain file in place (SQLCipher).
 */
object DBEncryptionUtils {

    enum class State {
        DOES_NOT_EXIST,
        UNENCRYPTED,
        ENCRYPTED
    }

    private val PLAIN_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    /**
     * A plain SQLite file starts with its format header; an encrypted one does not.
     */
    fun getDatabaseState(context: Context, databaseFile: File): State {
        if (!databaseFile.exists()) return State.DOES_NOT_EXIST
        val header = ByteArray(PLAIN_HEADER.size)
        val read = databaseFile.inputStream().use { it.read(header) }
        return if (read == header.size && header.contentEquals(PLAIN_HEADER)) {
            State.UNENCRYPTED
        } else {
            State.ENCRYPTED
        }
    }

    fun isPassPhraseCorrect(context: Context, databaseFile: File, key: ByteArray?): Boolean {
        System.loadLibrary("sqlcipher")
        return try {
            SQLiteDatabase.openDatabase(databaseFile.path, key, null, SQLiteDatabase.OPEN_READONLY, null, null)
                .use { it.rawQuery("SELECT count(*) FROM sqlite_master").use { cursor -> cursor.moveToFirst() } }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Copies the plain file into an encrypted one with the key, then puts it in the file's place.
     */
    fun encrypt(context: Context, databaseFile: File, key: ByteArray?) {
        System.loadLibrary("sqlcipher")
        val encryptedFile = File(databaseFile.path + ".encrypting")
        encryptedFile.delete()
        SQLiteDatabase.openDatabase(databaseFile.path, "", null, SQLiteDatabase.OPEN_READWRITE, null, null).use { database ->
            database.execSQL("ATTACH DATABASE ? AS encrypted KEY ?", arrayOf(encryptedFile.path, key))
            database.rawExecSQL("SELECT sqlcipher_export('encrypted')")
            database.execSQL("DETACH DATABASE encrypted")
        }
        context.deleteDatabase(databaseFile.name)
        encryptedFile.renameTo(databaseFile)
    }
}
